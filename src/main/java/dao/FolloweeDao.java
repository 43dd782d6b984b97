package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import entities.FolloweeEntity;

@Dao
public interface FolloweeDao {

    /**
     * The number is unique: adding a stored number again replaces its row instead of adding one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FolloweeEntity followee);

    @Query("DELETE FROM Followee WHERE number = ?")
    void delete(String phone);

    @Query("SELECT * FROM Followee")
    List<FolloweeEntity> getAll();
}
