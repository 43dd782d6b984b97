package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import entities.LocationEntity;

@Dao
public interface VLocationDao {

    @Query("SELECT * FROM VLocation")
    List<LocationEntity> getAll();

    @Query("DELETE FROM VLocation WHERE time = ?")
    void delete(long time);

    /**
     * A fix with the time of a stored one replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocationEntity location);
}
