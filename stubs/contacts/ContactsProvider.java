// Stand-in for the system contacts provider (authority com.android.contacts), which Robolectric
// does not have. One SQLite table holds a row per contact with its one phone number, so it answers
// both ContactsContract.Contacts.CONTENT_URI (_id, display_name) and
// ContactsContract.CommonDataKinds.Phone.CONTENT_URI (display_name, number, normalized_number)
// with the projection, selection, arguments and order given. Register it with
// Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY) and insert
// display_name and number; normalized_number is derived from the number.
package contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

public class ContactsProvider extends ContentProvider {
  private static final String TABLE = "contacts";
  private SQLiteDatabase database;

  @Override
  public boolean onCreate() {
    database = SQLiteDatabase.create(null);
    database.execSQL("CREATE TABLE " + TABLE + " (" + ContactsContract.Contacts._ID
        + " INTEGER PRIMARY KEY AUTOINCREMENT, " + ContactsContract.Contacts.DISPLAY_NAME + " TEXT, "
        + ContactsContract.CommonDataKinds.Phone.NUMBER + " TEXT, "
        + ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER + " TEXT)");
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    // The uri is ignored, so both content URIs read one table, unlike the system provider, which
    // serves each URI from its own view.
    return database.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    ContentValues row = new ContentValues(values);
    String number = values.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER);
    row.put(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER, PhoneNumberUtils.normalizeNumber(number));
    return ContentUris.withAppendedId(uri, database.insert(TABLE, null, row));
  }

  @Override
  public String getType(Uri uri) {
    // Returns null for every URI; the system provider gives each its MIME type.
    return null;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("The contacts stand-in only inserts and queries");
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("The contacts stand-in only inserts and queries");
  }
}
