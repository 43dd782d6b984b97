/*
 * Room row in the VLocation table for one location fix, copied field by field from an android
 * Location and turned into the array the JS side reads.
 */
package entities;

import android.location.Location;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;

/**
 * A stored location fix, keyed by its time.
 */
@Entity(tableName = "VLocation")
public class LocationEntity {

    /**
     * Location.getTime in milliseconds; as primary key, two fixes with the same time can never
     * both be stored.
     */
    @PrimaryKey
    @ColumnInfo(name = "time")
    public long time;

    @ColumnInfo(name = "accuracy")
    public float accuracy;

    @ColumnInfo(name = "latitude")
    public double latitude;

    @ColumnInfo(name = "longitude")
    public double longitude;

    @ColumnInfo(name = "provider")
    public String provider;

    public LocationEntity() {
    }

    @Ignore
    public LocationEntity(Location location) {
        this.time = location.getTime();
        this.accuracy = location.getAccuracy();
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.provider = location.getProvider();
    }

    /**
     * Gives [id, latitude, longitude, accuracy, provider]. The id is the time as a string, the
     * value removeStoredVLocations takes back.
     */
    public WritableArray toWritableArray() {
        WritableArray array = Arguments.createArray();
        // The long key as decimal text, e.g. time 1700000000000 gives "1700000000000".
        array.pushString(String.valueOf(time));
        array.pushDouble(latitude);
        array.pushDouble(longitude);
        // The float accuracy is widened to double, so 8f comes out as the JSON number 8.
        array.pushDouble(accuracy);
        array.pushString(provider);
        return array;
    }
}
