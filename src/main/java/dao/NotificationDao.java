package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import entities.NotificationEntity;

@Dao
public interface NotificationDao {

    @Query("SELECT * FROM Notification")
    List<NotificationEntity> loadAll();

    @Query("DELETE FROM Notification")
    void deleteAll();

    /**
     * The id is generated: each insert adds a row.
     */
    @Insert
    void insert(NotificationEntity notification);
}
