/*
 * Room row for the Followee table, handed to JS as a map whose key phone holds the number column.
 */
package entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * A followed phone number with its name. The number is unique.
 */
@Entity(tableName = "Followee", indices = {@Index(value = {"number"}, unique = true)})
public class FolloweeEntity {

    // Left at 0 before insert so that Room assigns the next id itself.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    // The unique index on this column keeps two rows from sharing one number.
    @ColumnInfo(name = "number")
    public String number;

    @ColumnInfo(name = "name")
    public String name;

    // Writes the number column: the setter, the column and the JS map key all use different names
    // for the same value.
    public void setPhone(String phone) {
        this.number = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gives {"phone": number, "name": name}.
     */
    public WritableMap toWritableMap() {
        WritableMap map = Arguments.createMap();
        map.putString("phone", number);
        map.putString("name", name);
        return map;
    }
}
