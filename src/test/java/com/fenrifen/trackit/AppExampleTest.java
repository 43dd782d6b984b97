/*
 * Runs the whole app inside Robolectric and gives the other tests its helpers startApp, call,
 * deliverLocation, runUntil and json. start either checks the launched app or runs each -Dcall
 * entry in order through deliverLocation or call, printing the outcome and then the events emitted
 * during that entry alone. call finds the @ReactMethod by reflection, converts JSON arguments
 * through toJava and fromJson, and waits in runUntil for a JsPromise to settle. startApp must run
 * before call or deliverLocation, since both need the running app.
 */
package com.fenrifen.trackit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.fenrifen.trackit.db.AppDatabase;
import com.fenrifen.trackit.tasks.BgUpdateTask;
import com.google.android.gms.location.LocationResult;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import contacts.ContactsProvider;

/**
 * The start: Robolectric plays Android and creates MainApplication from the manifest, this launches
 * MainActivity and then plays the JavaScript side. With -Dcall='Module.method [JSON args]; ...' it
 * calls each @ReactMethod in order and prints what its promise settles with; '@location [latitude,
 * longitude, accuracy]' delivers a fix to BgUpdateTask as Play services would. -Dcontacts='[[name,
 * number], ...]' fills the contacts provider stand-in. Without -Dcall it checks that the app started.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExampleTest {

  @Test
  public void start() throws Exception {
    // With no -Dcontacts the property gives "[]", which adds no contacts.
    addContacts(System.getProperty("contacts", "[]"));
    ReactContext context = startApp();
    // Without -Dcall only the startup checks below run.
    String calls = System.getProperty("call");
    if (calls == null) {
      MainActivity activity = (MainActivity) context.getCurrentActivity();
      assertEquals("TrackIt", activity.getReactActivityDelegate().getMainComponentName());
      List<String> names = new ArrayList<>();
      for (NativeModule module : context.getNativeModules()) {
        names.add(module.getName());
      }
      // Compared as an ordered list, so adding, removing or reordering a native module fails this
      // check.
      assertEquals(List.of("DataModule", "BgTaskModule", "BillingModule", "ContactModule", "RatingModule"), names);
      // The activity's context must be the very same object the application's host reports, not
      // merely an equal one.
      assertSame(context, ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
          .getReactInstanceManager().getCurrentReactContext());
      System.out.println("TrackIt started; native modules: " + names);
      return;
    }
    // Entries are split on ';', so JSON arguments cannot hold a semicolon; e.g.
    // "DataModule.getStoredErrors; @location [52.5, 13.25, 8]" makes two calls.
    for (String call : calls.split(";")) {
      // Splits at the first whitespace run only: "M.m [1, 2]" gives "M.m" and "[1, 2]"; an entry
      // without argument text gets "[]".
      String[] parts = call.trim().split("\\s+", 2);
      String args = parts.length > 1 ? parts[1] : "[]";
      // Remembers the event count first, so the loop below prints only the events this entry
      // emitted; each event is [name, payload].
      int events = context.getEmittedEvents().size();
      System.out.println(parts[0] + " " + args + " -> "
          + (parts[0].equals("@location") ? deliverLocation(new JSONArray(args)) : call(context, parts[0], args)));
      for (Object[] event : context.getEmittedEvents().subList(events, context.getEmittedEvents().size())) {
        System.out.println("  event " + event[0] + " " + json(event[1]));
      }
    }
  }

  /**
   * Launches MainActivity, as a phone with a battery and a mobile network, and gives the running
   * React context. The database singleton that an earlier test's app built is closed first.
   */
  static ReactContext startApp() throws Exception {
    // Every test class calls startApp in @Before, so the static singleton can still hold the
    // database an earlier test's app opened; it is read and cleared by reflection.
    Field database = AppDatabase.class.getDeclaredField("instance");
    database.setAccessible(true);
    if (database.get(null) != null) {
      ((AppDatabase) database.get(null)).close();
      database.set(null, null);
    }
    Application app = RuntimeEnvironment.getApplication();
    // Sticky, so a later battery-changed registration receives it at once: level 45 of scale 50 is
    // 90%, and the status is charging.
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
    // Gives the telephony service the network country ISO "de".
    shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("de");
    // setup drives the activity through create, start, postCreate, resume and visible before the
    // React context is read.
    Robolectric.buildActivity(MainActivity.class).setup();
    return ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
  }

  static void addContacts(String contactsJson) throws Exception {
    JSONArray contacts = new JSONArray(contactsJson);
    // Registers ContactsProvider under the contacts authority, so the inserts below and the app's
    // later queries reach it.
    Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    for (int i = 0; i < contacts.length(); i++) {
      ContentValues values = new ContentValues();
      // Each entry is [name, number]; e.g. [["A", "123"]] inserts one row with display name A and
      // number 123.
      values.put(ContactsContract.Contacts.DISPLAY_NAME, contacts.getJSONArray(i).getString(0));
      values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contacts.getJSONArray(i).getString(1));
      RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
    }
  }

  static String deliverLocation(JSONArray fix) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // FLAG_NO_CREATE only looks up an existing broadcast PendingIntent for BgUpdateTask with
    // request code 0; null means none was created, so the task is not running.
    PendingIntent updates = PendingIntent.getBroadcast(app, 0, new Intent(app, BgUpdateTask.class),
        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
    if (updates == null) {
      return "BgUpdateTask is not active";
    }
    // Provider "fused" is what the stored row and the expected JSON later show as provider.
    Location location = new Location("fused");
    location.setLatitude(fix.getDouble(0));
    location.setLongitude(fix.getDouble(1));
    location.setAccuracy((float) fix.getDouble(2));
    // Wall-clock time becomes the stored key, so two fixes delivered in the same millisecond share
    // one key.
    location.setTime(System.currentTimeMillis());
    updates.send(app, 0, new Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
        LocationResult.create(Collections.singletonList(location))));
    // The broadcast is handled on the main looper; idling it runs BgUpdateTask's receiver before
    // "delivered" is returned.
    shadowOf(Looper.getMainLooper()).idle();
    return "delivered";
  }

  /**
   * Calls the @ReactMethod "Module.method" with the JSON arguments converted to its parameter
   * types, then lets the app run until the promise settles.
   */
  static JsPromise call(ReactContext context, String moduleAndMethod, String jsonArgs) throws Exception {
    // "DataModule.getStoredVLocations" gives module DataModule and method getStoredVLocations; a
    // name without a dot makes names[1] throw ArrayIndexOutOfBoundsException.
    String[] names = moduleAndMethod.split("\\.");
    NativeModule module = context.getNativeModule(names[0]);
    JSONArray args = new JSONArray(jsonArgs);
    JsPromise promise = new JsPromise();
    // getDeclaredMethods sees only the module's own class, not inherited methods, and the first
    // method with that name and @ReactMethod wins.
    for (Method method : module.getClass().getDeclaredMethods()) {
      if (method.getName().equals(names[1]) && method.isAnnotationPresent(ReactMethod.class)) {
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
          // Every Promise parameter gets the one JsPromise; any other takes the JSON argument at
          // the same index, counting the Promise slot too, and args.opt gives null where the JSON
          // runs short.
          values[i] = types[i] == Promise.class ? promise : fromJson(types[i], args.opt(i));
        }
        // Lets a non-public @ReactMethod be invoked as well.
        method.setAccessible(true);
        // An exception thrown by the method surfaces wrapped in InvocationTargetException.
        method.invoke(module, values);
        runUntil(() -> promise.settled);
        // Nothing can settle the promise unless the last parameter is a Promise, so such a method
        // is marked settled after the wait and prints "resolve null" rather than "still pending".
        if (types.length == 0 || types[types.length - 1] != Promise.class) {
          promise.settled = true;
        }
        return promise;
      }
    }
    // Reached when no declared method has both this name and @ReactMethod.
    throw new IllegalArgumentException("No @ReactMethod " + moduleAndMethod);
  }

  /** Lets the main looper and the libraries' own threads run until done, 10 seconds at most. */
  static void runUntil(BooleanSupplier done) throws InterruptedException {
    // Every 20 ms it idles the main looper, then checks, so even an already-met condition gets one
    // idle pass. After 10000 ms it returns without failing, leaving the caller to see the
    // unsettled state, e.g. "still pending".
    for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) {
        return;
      }
    }
  }

  /**
   * Numbers become double or int, JSON arrays and objects become React's readable collections, and
   * anything else, e.g. a String or Boolean, passes through unchanged; null stays null for every
   * type.
   */
  private static Object fromJson(Class<?> type, Object value) throws Exception {
    value = toJava(value);
    if (value == null) {
      return null;
    } else if (type == double.class || type == Double.class) {
      return ((Number) value).doubleValue();
    } else if (type == int.class || type == Integer.class) {
      // intValue truncates, so 1.9 becomes 1.
      return ((Number) value).intValue();
    } else if (type == ReadableArray.class) {
      // A ReadableArray parameter needs a JSON array here, or the cast throws ClassCastException.
      return Arguments.fromList((List<?>) value);
    } else if (type == ReadableMap.class) {
      @SuppressWarnings("unchecked") Map<String, ?> map = (Map<String, ?>) value;
      return Arguments.makeNativeMap(map);
    }
    return value;
  }

  /**
   * Turns org.json values recursively into plain lists, maps and scalars, mapping JSONObject.NULL
   * to null at any depth.
   */
  private static Object toJava(Object value) throws Exception {
    if (value instanceof JSONArray) {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < ((JSONArray) value).length(); i++) {
        list.add(toJava(((JSONArray) value).get(i)));
      }
      return list;
    } else if (value instanceof JSONObject) {
      // A HashMap, so the key order of the JSON object is not kept.
      Map<String, Object> map = new HashMap<>();
      for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, toJava(((JSONObject) value).get(key)));
      }
      return map;
    }
    return value == JSONObject.NULL ? null : value;
  }

  /**
   * React collections first become plain lists and maps, which JSONObject.wrap converts; a bare
   * string is quoted, so tok prints as "tok", and null prints as null.
   */
  static String json(Object value) {
    if (value instanceof ReadableArray) {
      value = ((ReadableArray) value).toArrayList();
    } else if (value instanceof ReadableMap) {
      value = ((ReadableMap) value).toHashMap();
    }
    Object wrapped = JSONObject.wrap(value);
    return wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
  }

  /** A promise as JavaScript holds it: what it settled with, printed as JSON. */
  static class JsPromise implements Promise {
    /**
     * settled turns true once resolve or any reject has run and stays so; rejected tells which;
     * code and message come only from rejects, value only from resolve.
     */
    boolean settled;
    boolean rejected;
    Object value;
    String code;
    String message;

    @Override
    public void resolve(Object value) {
      this.value = value;
      settled = true;
    }

    @Override
    public void reject(Throwable throwable) {
      // Every reject overload funnels into the three-argument one, taking the throwable's message
      // when no message is given.
      reject(null, throwable.getMessage(), throwable);
    }

    @Override
    public void reject(String code, Throwable throwable) {
      reject(code, throwable == null ? null : throwable.getMessage(), throwable);
    }

    @Override
    public void reject(String code, String message) {
      reject(code, message, null);
    }

    @Override
    public void reject(String code, String message, Throwable throwable) {
      this.code = code;
      this.message = message;
      rejected = true;
      settled = true;
    }

    @Override
    public String toString() {
      // The printed forms the tests compare against: "resolve " plus the value as JSON, or "reject
      // CODE: message", e.g. "reject CLIENT_NOT_INITIALIZED: Client not initialized".
      if (!settled) {
        return "still pending";
      }
      return rejected ? "reject " + code + ": " + message : "resolve " + json(value);
    }
  }
}
