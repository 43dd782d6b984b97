/*
 * Room row for the Notification table: setters fill it before insert and toWritableMap gives it
 * back to JS under the names the JS side uses.
 */
package entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * A stored notification. The body is kept in the message column and the image in the type column.
 */
@Entity(tableName = "Notification")
public class NotificationEntity {

    /**
     * Left at 0 before insert so that Room assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "time")
    public long time;

    @ColumnInfo(name = "type")
    public String type;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "message")
    public String message;

    /**
     * New rows count as unread both ways: a Java-built row starts true, and a row inserted without
     * this column gets the column default 1.
     */
    @ColumnInfo(name = "isNew", defaultValue = "1")
    public boolean isNew = true;

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.message = body;
    }

    public void setImage(String image) {
        this.type = image;
    }

    /**
     * Gives {id, time, title, body, image, isNew}, the names JS saved.
     */
    public WritableMap toWritableMap() {
        WritableMap map = Arguments.createMap();
        map.putInt("id", id);
        // The long goes out as a double; any value up to 2^53 in size, e.g. 1700000000000, stays
        // exact.
        map.putDouble("time", time);
        map.putString("title", title);
        map.putString("body", message);
        map.putString("image", type);
        map.putBoolean("isNew", isNew);
        return map;
    }
}
