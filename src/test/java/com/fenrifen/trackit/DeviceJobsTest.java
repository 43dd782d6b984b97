/*
 * Each test seeds two phone contacts, starts the app, then checks DataModule's settled result as
 * text, such as resolve "DE" or reject null: Empty Activity. Device state is set through
 * Robolectric shadows before a call. Started activities are read back from the shadow queues
 * afterwards. One test installs a shadow of LocationServices so the settings request the app
 * builds can be captured and compared byte for byte.
 */
package com.fenrifen.trackit;

import static com.fenrifen.trackit.AppExampleTest.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Parcel;
import android.provider.Settings;

import com.facebook.react.bridge.ReactContext;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/** Jobs 2-6, 8 and 12: DataModule's device calls, made by name as JavaScript makes them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
  private ReactContext context;

  @Before
  public void startApp() throws Exception {
    // Contacts are added before the app starts. Zoe's number is the international form and Adam's
    // the national form of the same digits, which lets the contacts test show getContactName's
    // second argument changing the match.
    AppExampleTest.addContacts("[[\"Zoe\", \"+49 30 1234567\"], [\"Adam\", \"030 1234567\"]]");
    context = AppExampleTest.startApp();
  }

  /**
   * The arguments are a JSON array in text. The settled promise comes back as text: resolve
   * followed by the JSON value, or reject followed by the code and the message.
   */
  private String js(String method, String args) throws Exception {
    return call(context, "DataModule." + method, args).toString();
  }

  @Test
  public void deviceFacts() throws Exception {
    assertEquals("resolve \"" + context.getString(R.string.default_web_client_id) + "\"",
        js("getGoogleOAuthClientId", "[]"));
    assertEquals("resolve \"DE\"", js("getCountryCode", "[]"));
    shadowOf(context.getSystemService(LocationManager.class)).setLocationEnabled(false);
    assertEquals("resolve false", js("isLocationEnabled", "[]"));
    // Only the start of the JSON is fixed: a battery level of 90 and charging come first, and the
    // remaining fields are not checked.
    assertTrue(js("getSystemData", "[]").startsWith("resolve {\"batteryLevel\":90,\"isCharging\":true,"));
    assertEquals("resolve false", js("shouldShowRequestPermissionRationale", "[\"android.permission.READ_CONTACTS\"]"));
    assertEquals("resolve null", js("initFSdk", "[]"));
    assertEquals("resolve null", js("logFEvent", "[\"opened\", {\"screen\": \"map\"}]"));
  }

  @Test
  public void systemScreensStartTheirIntents() throws Exception {
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    assertEquals("resolve null", js("openAppSettings", "[]"));
    // getNextStartedActivity pops the oldest intent not yet read, so each check sees the intent
    // started by the call just before it.
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.getNextStartedActivity().getAction());
    assertEquals("resolve null", js("checkBgPowerOptimizationIsDisabled", "[]"));
    assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, app.getNextStartedActivity().getAction());
    assertEquals("resolve null", js("shareText", "[\"hello\"]"));
    Intent chooser = shadowOf(context.getCurrentActivity()).getNextStartedActivity();
    // The share goes out as a chooser, so the text sits two levels down: the chooser's
    // EXTRA_INTENT, then that intent's EXTRA_TEXT.
    assertEquals("hello", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    // With GPS off the call still resolves null here; what it sends is checked by
    // locationSettingsRequestAlwaysShowsTheDialog.
    assertEquals("resolve null", js("checkLocationSettings", "[]"));
  }

  /** Keeps the settings request the app sends, which Google Play services (absent here) would answer. */
  @Implements(LocationServices.class)
  public static class RecordingLocationServices {
    static LocationSettingsRequest sent;

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
      // Whatever method is called on the proxy, its first argument is stored as the request, so
      // only calls passing a LocationSettingsRequest first fit. The returned task is never
      // completed, so no listener the app attaches to it ever runs.
      return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(), new Class<?>[] {SettingsClient.class},
          (client, method, args) -> {
            sent = (LocationSettingsRequest) args[0];
            return new TaskCompletionSource<LocationSettingsResponse>().getTask();
          });
    }
  }

  /**
   * Requests are compared by their parcelled bytes, which covers every field written to the parcel
   * without relying on LocationSettingsRequest's equals.
   */
  private static byte[] marshall(LocationSettingsRequest request) {
    Parcel parcel = Parcel.obtain();
    request.writeToParcel(parcel, 0);
    return parcel.marshall();
  }

  /**
   * instrumentedPackages makes Robolectric instrument the location package, which the
   * RecordingLocationServices shadow needs in order to replace getSettingsClient.
   */
  @Test
  @Config(shadows = RecordingLocationServices.class, instrumentedPackages = "com.google.android.gms.location")
  public void locationSettingsRequestAlwaysShowsTheDialog() throws Exception {
    shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    js("checkLocationSettings", "[]");
    LocationRequest highAccuracy = LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(10000).setFastestInterval(5000);
    // The expected request holds one high-accuracy location request at a 10000 ms interval and
    // 5000 ms fastest interval, with the always-show flag set.
    assertArrayEquals(marshall(new LocationSettingsRequest.Builder().addLocationRequest(highAccuracy).setAlwaysShow(true).build()),
        marshall(RecordingLocationServices.sent));
  }

  @Test
  public void activityCallsRejectWithoutAnActivity() throws Exception {
    context.onHostPause(context.getCurrentActivity());
    for (String method : new String[] {"savePreference [\"k\", \"v\"]", "readPreference [\"k\"]", "shareText [\"t\"]",
        "shouldShowRequestPermissionRationale [\"p\"]"}) {
      // Each entry is a method name and its JSON arguments joined by the first space. The limit of
      // 2 keeps later spaces: savePreference ["k", "v"] splits into savePreference and ["k", "v"].
      assertEquals("reject null: Empty Activity", js(method.split(" ", 2)[0], method.split(" ", 2)[1]));
    }
  }

  @Test
  public void preferences() throws Exception {
    // A key that was never saved reads back as an empty string, not null.
    assertEquals("resolve \"\"", js("readPreference", "[\"theme\"]"));
    assertEquals("resolve null", js("savePreference", "[\"theme\", \"dark\"]"));
    assertEquals("resolve \"dark\"", js("readPreference", "[\"theme\"]"));
  }

  @Test
  public void phoneNumbers() throws Exception {
    // 030 1234567 read as a German number becomes +49301234567: the leading 0 is dropped and 49 is
    // put in front. Two digits alone are rejected as Invalid.
    assertEquals("resolve \"+49301234567\"", js("getFormattedNumber", "[\"DE\", \"030 1234567\"]"));
    assertEquals("reject null: Invalid", js("getFormattedNumber", "[\"DE\", \"12\"]"));
    assertEquals("resolve {\"regionCode\":\"US\",\"localNumber\":\"(415) 555-2671\"}",
        js("getLocalizedNumber", "[\"+14155552671\"]"));
    assertTrue(js("getLocalizedNumber", "[\"4155552671\"]").startsWith("reject"));
  }

  @Test
  public void contacts() throws Exception {
    // Ids are strings, and Adam (id 2) is listed before Zoe (id 1), the reverse of the order they
    // were added.
    assertEquals("resolve [[\"2\",\"Adam\"],[\"1\",\"Zoe\"]]", js("getContactList", "[]"));
    assertEquals("resolve \"Zoe\"", js("getContactName", "[\"+49301234567\", true]"));
    // With true, the spaced national form of Adam's number finds no one. The same input with false
    // finds Adam.
    assertEquals("resolve null", js("getContactName", "[\"030 1234567\", true]"));
    assertEquals("resolve \"Adam\"", js("getContactName", "[\"030 1234567\", false]"));
    assertEquals("resolve null", js("getContactName", "[\"+15550000\", false]"));
  }

  @Test
  public void currentLocationFailureIsLoggedAndResolves() throws Exception {
    // A failed location fetch still resolves null. The failure lands in the error store under
    // LocationFetcher, and no location is stored.
    assertEquals("resolve null", js("getCurrentLocation", "[]"));
    String errors = js("getStoredErrors", "[]");
    assertTrue(errors, errors.startsWith("resolve [[\"LocationFetcher\",") && errors.contains("ApiException: 17"));
    assertEquals("resolve []", js("getStoredVLocations", "[]"));
  }
}
