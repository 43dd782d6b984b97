package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import entities.EventEntity;

@Dao
public interface ErrorDao {

    @Query("SELECT * FROM Error")
    List<EventEntity> getAll();

    @Query("DELETE FROM Error")
    void deleteAll();

    /**
     * One row per code: a new text for a stored code replaces the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EventEntity event);
}
