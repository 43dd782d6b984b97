package app.tracking;

import android.content.Context;

import com.fenrifen.trackit.db.AppDatabase;

import entities.EventEntity;

/**
 * Keeps errors in the Error table, one row per code.
 */
public class EventLogger {

    /**
     * Stores the text under the code. A new text for a stored code replaces the old one.
     */
    public static void saveEvent(String code, String text, Context context) {
        AppDatabase.getInstance(context).errorDao().insert(new EventEntity(code, text));
    }
}
