/*
 * Room row for the Error table, read back as a two-string array for the React Native side.
 */
package entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;

/**
 * One stored error: the code is the key, so each code has at most one row.
 */
@Entity(tableName = "Error")
public class EventEntity {

    /**
     * The primary key, so two rows with the same type can never both be stored in the table.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "type")
    public String type;

    @ColumnInfo(name = "info")
    public String info;

    /**
     * type must be non-null to match the non-null key column; info may be null.
     */
    public EventEntity(@NonNull String type, String info) {
        this.type = type;
        this.info = info;
    }

    /**
     * Gives [type, info].
     */
    public WritableArray toWritableArray() {
        WritableArray array = Arguments.createArray();
        array.pushString(type);
        array.pushString(info);
        return array;
    }
}
