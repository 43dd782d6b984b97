package dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * The KeyValue table has no entity class: values are read and written by key.
 */
@Dao
public interface KeyValueDao {

    /**
     * Null when no row has the key.
     */
    @Query("SELECT value FROM KeyValue WHERE _key = ?")
    String getValue(String key);

    @Query("INSERT OR REPLACE INTO KeyValue (_key, value) VALUES (?, ?)")
    void setValue(String key, String value);
}
