/*
 * Bridges device queries and local storage to React Native JavaScript. Most bridge methods take a
 * Promise and either resolve it with a result or reject it with the caught exception;
 * checkLocationSettings takes none and reports nothing back. Every method reaches Android through
 * the static reactContext that the constructor sets, so a module must be constructed before any
 * call. Contacts come through the ContentResolver and phone numbers are parsed with
 * libphonenumber. Errors, locations, notifications and followees are read, written and cleared
 * through AppDatabase DAOs, and each removal runs inside runInTransaction. Key/value pairs go
 * either to the current Activity's preferences (savePreference/readPreference) or through
 * PreferenceStore (setValueByKey/getValueByKey).
 */
package com.fenrifen.trackit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.fenrifen.trackit.db.AppDatabase;

import entities.EventEntity;
import entities.FolloweeEntity;
import entities.LocationEntity;
import entities.NotificationEntity;

import app.tracking.EventLogger;
import app.tracking.LocationFetcher;
import app.tracking.PreferenceStore;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class DataModule extends ReactContextBaseJavaModule {
    /**
     * Request code handed to startResolutionForResult, so the location-settings dialog's result
     * reaches the current Activity tagged with this value.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1001;
    /**
     * Static and shared by all instances: each constructor overwrites it, so every method uses the
     * context of the most recently built module, and it stays null until the first construction.
     */
    private static ReactApplicationContext reactContext = null;

    DataModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    @Override
    public String getName() {
        // JavaScript finds this module under this exact name in NativeModules, so renaming it
        // breaks every caller.
        return "DataModule";
    }

    @ReactMethod
    public void initFSdk(Promise promise) {
        // Does no work and resolves null at once, so JavaScript code awaiting it simply continues.
        promise.resolve(null);
    }

    @ReactMethod
    public void logFEvent(String fEventKey, ReadableMap fEventParams, Promise promise) {
        // The key and params are ignored; the promise resolves null immediately.
        promise.resolve(null);
    }

    //          /\                                             /\
    //          ||             Device Data: Start              ||
    //          ||                                             ||

    @ReactMethod
    public void getGoogleOAuthClientId(Promise promise) {
        try {
            // Reads the string resource default_web_client_id; if the resource is absent,
            // getString throws Resources.NotFoundException and the promise rejects with it.
            String oAuthClientId = reactContext.getResources().getString(R.string.default_web_client_id);
            promise.resolve(oAuthClientId);
        } catch (Exception e) {
            new StringBuilder().append("Exception in Data module: getGoogleOAuthClientId ").append(e.getMessage());
            promise.reject(e);
        }
    }

    @ReactMethod
    public void getCountryCode(Promise promise) {
        try {
            // The platform gives the registered network's two-letter country code in lower case;
            // Locale.ENGLISH keeps the upper-casing independent of the device locale, so "us"
            // always becomes "US" and never takes a locale-specific letter form.
            String countryCode = ((TelephonyManager) reactContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso().toUpperCase(Locale.ENGLISH);
            promise.resolve(countryCode);
        } catch (Exception e) {
            new StringBuilder().append("Exception in Data module: getCountryCode ").append(e.getMessage());
            promise.reject(e);
        }
    }

    @ReactMethod
    public void openAppSettings(Promise promise) {
        try {
            Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", reactContext.getPackageName(), null));
            // The context here is the application context, not an Activity, and starting an
            // activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            reactContext.startActivity(appSettingsIntent);
            promise.resolve(null);
        } catch (Exception e) {
            new StringBuilder().append("Exception in Data module: openAppSettings ").append(e.getMessage());
            promise.reject(e);
        }
    }

    @ReactMethod
    public void savePreference(String key, String value, Promise promise) {
        Activity currentActivity = getCurrentActivity();
        try {
            // With no foreground Activity there is no preferences file to write, so the call
            // rejects with "Empty Activity" rather than failing later.
            if (currentActivity == null) {
                promise.reject(new Exception("Empty Activity"));
            } else {
                // getPreferences gives a file private to this Activity class, so only
                // readPreference (or other code using the same Activity's preferences) sees these
                // values; PreferenceStore keys are reached through setValueByKey/getValueByKey
                // instead.
                SharedPreferences sharedPreferences = currentActivity.getPreferences(Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(key, value);
                // apply updates the in-memory map at once and writes to disk in the background, so
                // a readPreference right after this already sees the new value.
                editor.apply();
                promise.resolve(null);
            }
        } catch (Exception e) {
            new StringBuilder().append("Exception in Data module: savePreference ").append(e.getMessage());
            promise.reject(e);
        }
    }

    @ReactMethod
    public void readPreference(String key, Promise promise) {
        Activity currentActivity = getCurrentActivity();
        try {
            if (currentActivity == null) {
                promise.reject(new Exception("Empty Activity"));
            } else {
                SharedPreferences sharedPreferences = currentActivity.getPreferences(Context.MODE_PRIVATE);
                // A missing key resolves "" rather than null, so JavaScript cannot tell an unset
                // key from one saved as an empty string.
                String value = sharedPreferences.getString(key, "");
                promise.resolve(value);
            }
        } catch (Exception e) {
            new StringBuilder().append("Exception in Data module: readPreference ").append(e.getMessage());
            promise.reject(e);
        }
    }

    @ReactMethod
    public void shouldShowRequestPermissionRationale(String permission, Promise promise) {
        try {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity == null) {
                promise.reject(new Exception("Empty Activity"));
            } else {
                // Runtime permission rationale only exists from API 23; on older devices the
                // promise resolves false.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean showRationale = currentActivity.shouldShowRequestPermissionRationale(permission);
                    promise.resolve(showRationale);
                } else {
                    promise.resolve(false);
                }
            }
        } catch (Exception e) {
            new StringBuilder().append("Exception in Data module: shouldShowRequestPermissionRationale ").append(e.getMessage());
            promise.reject(e);
        }
    }

    @ReactMethod
    public void submitError(String errorCode, String errorText, Promise promise) {
        // Hands the code and text to EventLogger; these records are what getStoredErrors later
        // returns if EventLogger writes them to the errorDao table.
        EventLogger.saveEvent(errorCode, errorText, reactContext);
        promise.resolve(null);
    }

    /**
     * Lint's Range check is suppressed because getColumnIndex can return -1 in general, but both
     * columns read below are in the projection.
     */
    @ReactMethod
    @SuppressLint("Range")
    public void getContactList(Promise promise) {
        try {
            WritableArray result = new WritableNativeArray();
            String id, name;
            // Only the id and display name are fetched, and rows come back sorted by display name;
            // the result is an array of [id, name] pairs, for example [["7","Ann"],["3","Bob"]].
            String[] projection = new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME };
            String sortOrder = ContactsContract.Contacts.DISPLAY_NAME + " ASC";
            ContentResolver contentResolver = reactContext.getContentResolver();
            Cursor cursor = contentResolver
                    .query(ContactsContract.Contacts.CONTENT_URI, projection, null, null, sortOrder);
            // A null cursor or an empty one both resolve an empty array.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        WritableArray contact = new WritableNativeArray();
                        id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        // Each value passes through NullSafeStrings.orEmpty before being pushed
                        // into the pair.
                        contact.pushString(NullSafeStrings.orEmpty(id));
                        contact.pushString(NullSafeStrings.orEmpty(name));
                        result.pushArray(contact);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            promise.resolve(result);
        } catch (Exception e) {
            new StringBuilder().append("Exception in getContactList: ").append(e.toString());
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    @SuppressLint("Range")
    public void getContactName(String number, boolean completeMatch, Promise promise) {
        try {
            String[] projection = new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME };
            String selection;
            String[] args;
            String name = null;
            // A complete match compares only NORMALIZED_NUMBER, the E.164 form the contacts
            // provider stores, so the caller should pass a number such as the output of
            // getFormattedNumber; otherwise the raw NUMBER column as typed by the user is also
            // tried, binding the same string to both placeholders.
            if(completeMatch) {
                selection = ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER + " = ?";
                args = new String[]{ number };
            } else {
                selection = ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER + " = ?" +
                        " OR "+ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?";
                args = new String[]{ number, number };
            }
            Cursor cursor = reactContext.getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, selection, args, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Only the first matching row's name is used; when nothing matches, name stays
                    // null and the promise resolves null.
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                }
                cursor.close();
            }
            promise.resolve(name);
        } catch (Exception e) {
            new StringBuilder().append("Exception in getContactName: ").append(e.toString());
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    public void isLocationEnabled(Promise promise) {
        try {
            boolean status;
            // From API 28 LocationManager answers directly; older versions read
            // Secure.LOCATION_MODE, defaulting to LOCATION_MODE_OFF when unset, and any mode other
            // than off counts as enabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                LocationManager locationManager = (LocationManager) reactContext.getSystemService(Context.LOCATION_SERVICE);
                status = locationManager.isLocationEnabled();
            } else {
                int mode = Settings.Secure.getInt(reactContext.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
                status = mode != Settings.Secure.LOCATION_MODE_OFF;
            }
            promise.resolve(status);
        } catch (Exception e) {
            new StringBuilder().append("Exception in Data module: isLocationEnabled ").append(e.getMessage());
            promise.reject(e);
        }
    }

    @SuppressLint("BatteryLife")
    @ReactMethod
    public void checkBgPowerOptimizationIsDisabled(Promise promise) {
        try {
            // Battery-optimization exemption exists only from API 23; below that, and when the app
            // is already exempt, the promise resolves null with nothing shown.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                String packageName = reactContext.getPackageName();
                PowerManager pm = (PowerManager) reactContext.getSystemService(Context.POWER_SERVICE);
                // Not yet exempt: the system dialog asking to exempt this package is launched, and
                // a poller watches for the user's answer.
                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.setData(Uri.parse("package:" + packageName));
                    // Counts reposts. The first check runs after 1000 ms, then up to 20 more
                    // follow every 400 ms, so polling stops after the check at 1000 + 20 × 400 =
                    // 9000 ms if the exemption never appears.
                    final AtomicInteger count = new AtomicInteger(0);
                    // A Handler built without a Looper binds to the Looper of the thread running
                    // this method, and the runnable's checks run on that thread.
                    final Handler handler = new Handler();
                    // Polls until the exemption is granted, then brings the app back to the front
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (pm.isIgnoringBatteryOptimizations(packageName)) {
                                Intent launchMainActivity = new Intent(reactContext, MainActivity.class);
                                // CLEAR_TASK together with NEW_TASK starts MainActivity in a
                                // cleared task instead of stacking another instance over the
                                // existing one.
                                launchMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                reactContext.startActivity(launchMainActivity);
                            } else {
                                if (count.get() < 20) {
                                    count.incrementAndGet();
                                    handler.postDelayed(this, 400);
                                }
                            }
                        }
                    };
                    // The poll is scheduled before the dialog starts, so the first check happens
                    // 1000 ms after launch regardless of how long the dialog stays up.
                    handler.postDelayed(runnable, 1000);
                    reactContext.startActivity(intent);
                }
            }
            // Resolves right away, not after the user answers, so JavaScript has to query again to
            // learn the outcome.
            promise.resolve(null);
        } catch (Exception e) {
            // Unlike most methods here, this rejects with only the message string as the rejection
            // message, not the exception object.
            promise.reject("EXCEPTION", e.getMessage());
        }
    }

    /**
     * Resolves a map with regionCode and localNumber. It passes null to parse where getFormattedNumber
     * passes the caller's ISO code. Any exception rejects with the original exception.
     */
    @ReactMethod
    public void getLocalizedNumber(String phone, Promise promise) {
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // With a null default region, parse only accepts numbers written in international form
            // with a leading "+" and country code; a national-only number such as "020 …" throws
            // NumberParseException and the promise rejects.
            Phonenumber.PhoneNumber number = phoneUtil.parse(phone, null);
            // The region comes from the number itself, for example "+44…" gives "GB", and NATIONAL
            // formatting then renders it as dialled inside that region.
            String isoCode = phoneUtil.getRegionCodeForNumber(number);
            String nationalFormatPhone = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            WritableMap writableMap = new WritableNativeMap();
            writableMap.putString("regionCode", isoCode);
            writableMap.putString("localNumber", nationalFormatPhone);
            promise.resolve(writableMap);
        } catch (Exception e) {
            new StringBuilder().append("Exception in Data module: getLocalizedNumber ").append(e.getMessage());
            promise.reject(e);
        }
    }

    /**
     * Resolves the E164 form only when isValidNumber accepts the number, and rejects with "Invalid"
     * otherwise. A thrown NumberParseException or any other exception rejects with the original exception.
     */
    @ReactMethod
    public void getFormattedNumber(String isoCode, String phone, Promise promise) {
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // isoCode is the default region applied when phone has no leading "+", which is the
            // form getCountryCode returns; a number with "+" keeps its own country code.
            Phonenumber.PhoneNumber number = phoneUtil.parse(phone, isoCode);
            if (phoneUtil.isValidNumber(number)) {
                // E164 is "+" followed by the country code and national number with no spaces or
                // punctuation, the same form getContactName expects for a complete match.
                String result = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
                promise.resolve(result);
            } else {
                promise.reject(new Exception("Invalid"));
            }
        }
        catch (NumberParseException e) {
            new StringBuilder().append("NumberParseException in getFormattedNumber ").append(e.getMessage());
            promise.reject(e);
        }
        catch (Exception e) {
            new StringBuilder().append("Exception in Data module: getFormattedNumber ").append(e.getMessage());
            promise.reject(e);
        }
    }

    //          /\                                             /\
    //          ||              Device Data: End               ||
    //          ||                                             ||

    @ReactMethod
    public void getCurrentLocation(Promise promise) {
        try {
            // A fresh token source per call; it is passed to LocationFetcher and never cancelled
            // here.
            final CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
            // The callback only signals completion: the promise resolves null rather than a
            // location, and it settles only when LocationFetcher calls onFinished.
            LocationFetcher.LocationCallback locationCallback = new LocationFetcher.LocationCallback() {
                @Override
                public void onFinished() {
                    promise.resolve(null);
                }
            };
            LocationFetcher.requestCurrentLocation(
                    reactContext,
                    locationCallback,
                    cancellationTokenSource,
                    null
            );
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    public void getStoredErrors(Promise promise) {
        try {
            // Each stored error becomes a nested array through toWritableArray, so the result is
            // an array of arrays, or [] when the table is empty.
            List<EventEntity> errorEvents = AppDatabase.getInstance(reactContext).errorDao().getAll();
            WritableArray errorArray = new WritableNativeArray();
            for (EventEntity errorEvent: errorEvents) {
                errorArray.pushArray(errorEvent.toWritableArray());
            }
            promise.resolve(errorArray);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    public void removeStoredErrors(Promise promise) {
        try {
            final AppDatabase database = AppDatabase.getInstance(reactContext);
            database.runInTransaction(new Runnable() {
                public void run() {
                    // Deletes every stored error, including any saved after getStoredErrors last
                    // read them, so errors logged between the two calls are removed unread.
                    database.errorDao().deleteAll();
                }
            });
            promise.resolve(null);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    public void getStoredVLocations(Promise promise) {
        try {
            List<LocationEntity> vLocationEntities = AppDatabase.getInstance(reactContext).vLocationDao().getAll();
            WritableArray locationArray = new WritableNativeArray();
            for (LocationEntity vLocationEntity: vLocationEntities) {
                // Locations are converted with toWritableArray, so the result is an array of
                // arrays like getStoredErrors.
                locationArray.pushArray(vLocationEntity.toWritableArray());
            }
            promise.resolve(locationArray);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    public void removeStoredVLocations(String id, Promise promise) {
        try {
            // The id arrives as a string and is parsed here: "42" passes 42 to the DAO's delete,
            // while a non-numeric value such as "abc" throws NumberFormatException and rejects
            // before the database is touched.
            final long idLong = Long.parseLong(id);
            final AppDatabase database = AppDatabase.getInstance(reactContext);
            database.runInTransaction(new Runnable() {
                public void run() {
                    database.vLocationDao().delete(idLong);
                }
            });
            promise.resolve(null);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    public void getStoredNotifications(Promise promise) {
        try {
            // Notifications are converted with toWritableMap, so unlike errors and locations the
            // result is an array of maps.
            List<NotificationEntity> notifications = AppDatabase.getInstance(reactContext).notificationDao().loadAll();
            WritableArray notificationArray = new WritableNativeArray();
            for (NotificationEntity notification: notifications) {
                notificationArray.pushMap(notification.toWritableMap());
            }
            promise.resolve(notificationArray);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    public void removeStoredNotifications(Promise promise) {
        try {
            final AppDatabase database = AppDatabase.getInstance(reactContext);
            database.runInTransaction(new Runnable() {
                public void run() {
                    // Clears every stored notification in one transaction; no per-item removal is
                    // offered here.
                    database.notificationDao().deleteAll();
                }
            });
            promise.resolve(null);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    public void saveNotification(double dtime, String title, String body, String image, Promise promise) {
        try {
            NotificationEntity nEnt = new NotificationEntity();
            // JavaScript numbers arrive as double, and the cast to long truncates any fraction, so
            // 12345.9 is stored as 12345.
            nEnt.setTime((long) dtime);
            nEnt.setTitle(title);
            nEnt.setBody(body);
            nEnt.setImage(image);
            AppDatabase.getInstance(reactContext).notificationDao().insert(nEnt);
            promise.resolve(null);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    public void setValueByKey(String key, String value, Promise promise) {
        try {
            // Pair this with getValueByKey, which reads through the same PreferenceStore;
            // savePreference/readPreference use the Activity's preferences instead.
            PreferenceStore.putValue(key, value, reactContext);
            promise.resolve(null);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    public void getValueByKey(String key, Promise promise) {
        try {
            String value = PreferenceStore.getValue(key, reactContext);
            promise.resolve(value);
        } catch (Exception e) {
            // Any failure resolves "" instead of rejecting, so JavaScript sees an error the same
            // way it sees an empty value.
            promise.resolve("");
        }
    }

    @ReactMethod
    public void getSystemData(Promise promise) {
        try {
            boolean isCharging;
            String connectionType = "----";
            IntentFilter iFilterStatus = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering a null receiver returns the sticky ACTION_BATTERY_CHANGED broadcast
            // without leaving a receiver registered, so nothing has to be unregistered afterwards.
            Intent statusIntent = reactContext.registerReceiver(null, iFilterStatus);
            int status = statusIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Only the charging and full statuses count as charging. A missing extra reads as -1,
            // which counts as not charging.
            isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
            int value = statusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int max = statusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Level is scaled to a percentage: level 150 on scale 200 gives 75.0, and level 149
            // gives 74.5, which the int cast below truncates to 74.
            float batteryLevel = (float)(value * 100) / (float)max;
            ConnectivityManager connManager = (ConnectivityManager) reactContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = connManager.getAllNetworks();
            // Every network is checked in turn, so when several are connected, the last connected
            // Wi-Fi or mobile network in the array decides the value; with none connected it stays
            // "----".
            for (Network network : networks) {
                NetworkInfo networkInfo = connManager.getNetworkInfo(network);
                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected()) {
                        connectionType = "WiFi";
                    }
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected()) {
                        connectionType = "Data";
                    }
                }
            }
            WritableMap writableMap = new WritableNativeMap();
            writableMap.putInt("batteryLevel", (int)batteryLevel);
            writableMap.putBoolean("isCharging", isCharging);
            writableMap.putString("connection", connectionType);
            promise.resolve(writableMap);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    public void addFollowee(String phone, String name, Promise promise) {
        try {
            FolloweeEntity followeeEntity = new FolloweeEntity();
            followeeEntity.setPhone(phone);
            followeeEntity.setName(name);
            // A followee is stored with only its phone and name; removeFollowee later finds it by
            // phone.
            AppDatabase.getInstance(reactContext).followeeDao().insert(followeeEntity);
            promise.resolve(null);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    public void removeFollowee(String phone, Promise promise) {
        try {
            final AppDatabase database = AppDatabase.getInstance(reactContext);
            database.runInTransaction(new Runnable() {
                public void run() {
                    // Deletion is keyed on phone, so callers should pass the same phone string
                    // given to addFollowee.
                    database.followeeDao().delete(phone);
                }
            });
            promise.resolve(null);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    public void getFolloweeData(Promise promise) {
        try {
            List<FolloweeEntity> followeeEntities = AppDatabase.getInstance(reactContext).followeeDao().getAll();
            WritableArray followeeArray = new WritableNativeArray();
            for (FolloweeEntity followeeEntity: followeeEntities) {
                followeeArray.pushMap(followeeEntity.toWritableMap());
            }
            promise.resolve(followeeArray);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }

    @ReactMethod
    public void shareText(String textToShare, Promise promise) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(new Exception("Empty Activity"));
        } else {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, textToShare);
                intent.setType("text/plain");
                // Starting from the current Activity needs no NEW_TASK flag; the promise resolves
                // once the chooser opens, not when anything has been shared.
                currentActivity.startActivity(Intent.createChooser(intent, "Share to.."));
                promise.resolve(null);
            } catch (Exception e) {
                new StringBuilder().append("Exception in Data module: updateNote ").append(e.getMessage());
                promise.reject(e);
            }
        }
    }

    /**
     * Has no promise, so JavaScript gets no result; the request describes high-accuracy updates
     * every 10 s with a 5 s fastest interval, only to ask the settings client whether the device
     * settings can satisfy it.
     */
    @ReactMethod
    public void checkLocationSettings() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationManager locationManager = (LocationManager) reactContext.getSystemService(Context.LOCATION_SERVICE);
        SettingsClient client = LocationServices.getSettingsClient(reactContext);
        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);
        // Marks location as required for the app to continue, which changes how the system
        // presents the enable-location dialog.
        builder.setAlwaysShow(true);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        // The check only runs when the GPS provider is off; with GPS already on, nothing happens.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Task<LocationSettingsResponse> task = client.checkLocationSettings(locationSettingsRequest);
            // With no current Activity this throws NullPointerException before the check is sent,
            // and the exception leaves the bridge method since nothing here catches it.
            Activity activity = Objects.requireNonNull(reactContext.getCurrentActivity());
            // Registering the listener against the Activity removes it when that Activity stops;
            // only failure is handled, so a settings check that passes does nothing.
            task.addOnFailureListener(activity, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // RESOLUTION_REQUIRED opens the system dialog to change settings, whose answer
                    // returns to the Activity with REQUEST_CHECK_SETTINGS;
                    // SETTINGS_CHANGE_UNAVAILABLE only shows a long toast; any other status code
                    // is ignored.
                    switch (((ApiException) e).getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException resolvableApiException =
                                        (ResolvableApiException) e;
                                resolvableApiException.startResolutionForResult(reactContext.getCurrentActivity(), REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException sendIntentException) {
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            String errorMessage = "Location settings are inadequate, and cannot be " +
                                    "fixed here. Fix in Settings.";
                            Toast.makeText(reactContext.getCurrentActivity(), errorMessage, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}
