/*
 * Calls DataModule's storage methods directly and checks what each promise resolved with, using
 * AppExampleTest's JsPromise to receive the result. Before each test the module is taken from a
 * freshly started app. Location rows are seeded straight through AppDatabase, so reading and
 * removal run on known data. Bridge arrays and maps are turned into plain lists and maps so they
 * compare with List.of and Map.of. Sets are used wherever row order is not asserted.
 */
package com.fenrifen.trackit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.fenrifen.trackit.db.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import entities.LocationEntity;

/** Jobs 7-11: DataModule's storage methods, called as JS would on the running app. */
@RunWith(RobolectricTestRunner.class)
public class StorageJobsTest {
    private DataModule data;

    /** What the promise resolved with, arrays and maps read back as lists and maps. */
    private static Object call(Consumer<Promise> method) {
        AppExampleTest.JsPromise promise = new AppExampleTest.JsPromise();
        method.accept(promise);
        // The method has to settle before it returns. A promise settled later, or a rejected one,
        // fails here with the promise's text as the message.
        assertTrue(promise.toString(), promise.settled && !promise.rejected);
        Object v = promise.value;
        return v instanceof ReadableArray ? ((ReadableArray) v).toArrayList()
                : v instanceof ReadableMap ? ((ReadableMap) v).toHashMap() : v;
    }

    @SuppressWarnings("unchecked")
    private static <T> HashSet<T> set(Object list) {
        // The cast is unchecked, so anything that is not a List fails here with a
        // ClassCastException. Duplicates collapse, so sizes are checked separately where they
        // matter.
        return new HashSet<>((List<T>) list);
    }

    @Before
    public void startApp() throws Exception {
        data = (DataModule) AppExampleTest.startApp().getNativeModule("DataModule");
    }

    @Test
    public void errorLog() {
        call(p -> data.submitError("E1", "first", p));
        // A second error under E1 replaces the first. Only [E1, second] and [E2, other] remain:
        // two entries, not three.
        call(p -> data.submitError("E1", "second", p));
        call(p -> data.submitError("E2", "other", p));
        assertEquals(set(List.of(List.of("E1", "second"), List.of("E2", "other"))),
                set(call(data::getStoredErrors)));
        call(data::removeStoredErrors);
        assertEquals(List.of(), call(data::getStoredErrors));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void notifications() {
        call(p -> data.saveNotification(1700.0, "T1", "B1", "I1", p));
        call(p -> data.saveNotification(1800.0, "T2", "B2", "I2", p));
        List<Map<String, Object>> stored = (List<Map<String, Object>>) call(data::getStoredNotifications);
        assertEquals(2, stored.size());
        // The loop expects the notifications in the order they were saved. Times come back as the
        // doubles 1700.0 and 1800.0, and each notification is flagged as new.
        for (int i = 0; i < 2; i++) {
            Map<String, Object> n = stored.get(i);
            assertEquals(1700.0 + 100 * i, n.get("time"));
            assertEquals("T" + (i + 1), n.get("title"));
            assertEquals("B" + (i + 1), n.get("body"));
            assertEquals("I" + (i + 1), n.get("image"));
            assertEquals(true, n.get("isNew"));
        }
        assertTrue(!stored.get(0).get("id").equals(stored.get(1).get("id")));
        call(data::removeStoredNotifications);
        assertEquals(List.of(), call(data::getStoredNotifications));
    }

    @Test
    public void keyValue() {
        call(p -> data.setValueByKey("k", "v1", p));
        assertEquals("v1", call(p -> data.getValueByKey("k", p)));
        call(p -> data.setValueByKey("k", "v2", p));
        assertEquals("v2", call(p -> data.getValueByKey("k", p)));
        // A key that was never set reads as an empty string.
        assertEquals("", call(p -> data.getValueByKey("never", p)));
    }

    @Test
    public void followees() {
        call(p -> data.addFollowee("+15550001", "Ann", p));
        call(p -> data.addFollowee("+15550002", "Bob", p));
        // Adding +15550001 a second time adds no row; the list still holds two followees.
        call(p -> data.addFollowee("+15550001", "Ann", p));
        Map<String, Object> ann = Map.of("phone", "+15550001", "name", "Ann");
        Map<String, Object> bob = Map.of("phone", "+15550002", "name", "Bob");
        Object both = call(data::getFolloweeData);
        assertEquals(2, ((List<?>) both).size());
        assertEquals(set(List.of(ann, bob)), set(both));
        call(p -> data.removeFollowee("+15550001", p));
        assertEquals(List.of(bob), call(data::getFolloweeData));
    }

    private static Location fix(long time, double lat, double lon, float accuracy, String provider) {
        Location location = new Location(provider);
        location.setTime(time);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(accuracy);
        return location;
    }

    @Test
    public void storedLocations() {
        // Rows are inserted through the DAO rather than DataModule, so only reading and removal go
        // through the module.
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.vLocationDao().insert(new LocationEntity(fix(1000L, 52.5, 13.25, 5f, "gps")));
        db.vLocationDao().insert(new LocationEntity(fix(2000L, 48.0, 11.5, 12.5f, "fused")));
        // Each row reads back as [time as a string, latitude, longitude, accuracy, provider].
        // Accuracies 5 and 12.5 are exact in float, so they equal 5.0 and 12.5 as doubles.
        List<Object> second = List.of("2000", 48.0, 11.5, 12.5, "fused");
        assertEquals(set(List.of(List.of("1000", 52.5, 13.25, 5.0, "gps"), second)),
                set(call(data::getStoredVLocations)));
        call(p -> data.removeStoredVLocations("1000", p));
        assertEquals(List.of(second), call(data::getStoredVLocations));
        // A rejection is expected, so this promise is checked by hand; call would fail the test on
        // it. A time that is not a number leaves the remaining row untouched.
        AppExampleTest.JsPromise bad = new AppExampleTest.JsPromise();
        data.removeStoredVLocations("abc", bad);
        assertTrue(bad.rejected);
        assertEquals(List.of(second), call(data::getStoredVLocations));
    }
}
