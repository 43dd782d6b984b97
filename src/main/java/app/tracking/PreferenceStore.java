package app.tracking;

import android.content.Context;

import com.fenrifen.trackit.NullSafeStrings;
import com.fenrifen.trackit.db.AppDatabase;

/**
 * String values by key in the KeyValue table.
 */
public class PreferenceStore {

    public static void putValue(String key, String value, Context context) {
        AppDatabase.getInstance(context).keyValueDao().setValue(key, value);
    }

    /**
     * A key never set gives "".
     */
    public static String getValue(String key, Context context) {
        return NullSafeStrings.orEmpty(AppDatabase.getInstance(context).keyValueDao().getValue(key));
    }
}
