/*
 * Checks hand-written Binder classes for the Google Maps interfaces in both directions. Stubs are
 * fed Parcels built by send and must call the matching callback, which stores what it received in
 * got. Proxies talk to a Binder made by remote, which records each transaction code and the
 * arguments decoded by readArgs into sent, then replies with whatever answer writes. readArgs and
 * answer are swapped before each proxy call. assertSent checks the record and clears it, so each
 * assertion covers only the calls since the previous one.
 */
package maps.internal;

import static delegates.ParcelUtils.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.*;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.*;
import delegates.*;
import java.util.*;
import java.util.function.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapBinderTest {
    /**
     * Marks a call that writes no argument; null instead writes a null binder.
     */
    private static final Object NONE = new Object();
    /**
     * Default answer of every remote. assertSame holds only if a proxy hands back this same
     * wrapper object, not a new one around its binder.
     */
    private final IObjectWrapper wrapper = ObjectWrapper.wrap("payload");
    private final LatLng at = new LatLng(48.1, 11.5);
    private final LatLngBounds bounds = new LatLngBounds(at, new LatLng(49, 12));
    /**
     * Written by every callback and never cleared between sends, so each check reads whatever the
     * latest callback stored.
     */
    private Object got;
    /**
     * Code 1 activates with a listener and code 2 deactivates; both stub tests use this one
     * instance.
     */
    private final BaseStub source = new LocationSourceDelegate.LocationSourceDelegateStub() {
        public void activate(OnLocationChangeListener l) { got = l; }
        public void deactivate() { got = "off"; }
    };

    /** True if the stub handled the call and replied with no exception. */
    private boolean send(BaseStub stub, int code, Object arg) throws Exception {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken(stub.getInterfaceDescriptor());
        // The order matters. An Integer is written as an int, and a Parcelable (Bitmap and
        // PointOfInterest included) goes through writeParcelable. Anything else, null and stubs
        // included, is written as a binder.
        if (arg instanceof Integer) data.writeInt((Integer) arg);
        else if (arg instanceof Parcelable) writeParcelable(data, (Parcelable) arg);
        else if (arg != NONE) data.writeStrongBinder((IBinder) arg);
        boolean handled = stub.transact(code, data, reply, 0);
        // transact returns false for a code the stub does not handle. Only a handled call has a
        // reply, and readException rethrows anything the stub wrote there, so a throwing callback
        // fails the test.
        if (handled) reply.readException();
        return handled;
    }

    @Test
    public void stubsHandEachCallToItsCallback() throws Exception {
        var circle = new CircleDelegateStub() {};
        var overlay = new GroundOverlayDelegateStub() {};
        var polygon = new PolygonDelegateStub() {};
        var polyline = new PolylineDelegateStub() {};
        var marker = new MarkerDelegateStub() {};
        var building = new IndoorBuildingDelegateStub() {};
        var indoor = new OnIndoorStateChangeListenerStub() {
            public void onIndoorBuildingFocused(IndoorBuildingDelegate b) { got = b; }
            public void onIndoorLevelActivated() { got = "level"; }
        };
        var snapshot = new SnapshotReadyCallbackStub() {
            public void onSnapshotReadyWrapped(IObjectWrapper w) { got = w; }
            // A 3 by 2 bitmap arrives as "3x2", which shows its size survives the parcel.
            public void onSnapshotReady(Bitmap b) { got = b.getWidth() + "x" + b.getHeight(); }
        };
        // stub, code, argument written, what the callback received
        Object[][] cases = {
            {new OnCameraMoveListenerStub() { public void onCameraMove() { got = "moved"; } }, 1, NONE, "moved"},
            {new OnCameraMoveStartedListenerStub() { public void onCameraMoveStarted(int i) { got = i; } }, 1, 3, 3},
            {new OnCircleClickListenerStub() { public void onCircleClick(CircleDelegate c) { got = c; } }, 1, circle, circle},
            {new OnGroundOverlayClickListenerStub() { public void onGroundOverlayClick(GroundOverlayDelegate g) { got = g; } }, 1, overlay, overlay},
            {new OnPolygonClickListenerStub() { public void onPolygonClick(PolygonDelegate p) { got = p; } }, 1, polygon, polygon},
            {new OnPolylineClickListenerStub() { public void onPolylineClick(PolylineDelegate p) { got = p; } }, 1, polyline, polyline},
            {new OnInfoWindowClickListenerStub() { public void onInfoWindowClick(MarkerDelegate m) { got = m; } }, 1, marker, marker},
            {new OnInfoWindowLongClickListenerStub() { public void onInfoWindowLongClick(MarkerDelegate m) { got = m; } }, 1, marker, marker},
            {new OnPoiClickListenerStub() { public void onPoiClick(PointOfInterest p) { got = asList(p.latLng, p.placeId, p.name); } },
                1, new PointOfInterest(at, "place", "Museum"), asList(at, "place", "Museum")},
            {indoor, 1, NONE, "level"},
            {indoor, 2, building, building},
            {new OnMyLocationChangeListenerStub() { public void onMyLocationChanged(IObjectWrapper w) { got = w; } }, 1, wrapper, wrapper},
            {snapshot, 1, Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888), "3x2"},
            {snapshot, 2, wrapper, wrapper},
            {source, 2, NONE, "off"},
        };
        for (Object[] c : cases) {
            BaseStub stub = (BaseStub) c[0];
            assertTrue(send(stub, (Integer) c[1], c[2]));
            assertEquals(stub.getInterfaceDescriptor(), c[3], got);
            // No stub handles code 99, so every stub must answer it with false.
            assertFalse(send(stub, 99, NONE));
            if (c[2] instanceof BaseStub) { // asInterface: null stays null, a foreign binder gets a proxy
                assertTrue(send(stub, (Integer) c[1], null));
                assertNull(got);
                // A bare Binder has no interface attached, so the stub finds no local object and
                // has to wrap the binder in a proxy.
                Binder foreign = new Binder();
                assertTrue(send(stub, (Integer) c[1], foreign));
                assertSame(foreign, ((IInterface) got).asBinder());
            }
        }
    }

    @Test
    public void locationSourceActivatesWithTheListenerItWasGiven() throws Exception {
        assertTrue(send(source, 1, null));
        assertNull(got);
        Binder local = new Binder(); // its listener lives in this process
        // Any OnLocationChangeListener would do here. It is attached to local under the descriptor
        // the stub looks up, so the stub hands back this very object instead of wrapping the
        // binder.
        OnLocationChangeListener listener = new OnLocationChangeListenerProxy(local);
        local.attachInterface(listener, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
        assertTrue(send(source, 1, local));
        assertSame(listener, got);
        Binder foreign = new Binder();
        assertTrue(send(source, 1, foreign));
        assertSame(foreign, ((IInterface) got).asBinder());
    }

    /**
     * Every code and decoded argument the remote received, in order, until assertSent clears it.
     */
    private final List<Object> sent = new ArrayList<>();
    /**
     * Decodes one call's arguments from the data parcel after the interface token; the default
     * reads none.
     */
    private Function<Parcel, List<?>> readArgs = d -> asList();
    /**
     * Writes the reply body after the no-exception header; the default returns the wrapper's
     * binder.
     */
    private Consumer<Parcel> answer = r -> r.writeStrongBinder(wrapper.asBinder());

    /** A remote that records each call's code and arguments and writes the answer. */
    private Binder remote(String name) {
        return new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Proxies must write exactly this descriptor. Parcel.enforceInterface throws a
                // SecurityException on a mismatch, which fails the call.
                data.enforceInterface("com.google.android.gms.maps.internal.I" + name);
                sent.add(code);
                sent.addAll(readArgs.apply(data));
                // The no-exception header comes before the answer, because proxies read the
                // exception header before the result.
                reply.writeNoException();
                answer.accept(reply);
                return true;
            }
        };
    }

    private void assertSent(Object... expected) {
        assertEquals(asList(expected), sent);
        sent.clear();
    }

    /**
     * Lets the UI setters, which throw RemoteException, sit in one list; java.util.function
     * interfaces cannot declare checked exceptions.
     */
    interface Setter {
        void set(boolean enabled) throws RemoteException;
    }

    @Test
    public void proxiesSendCodeAndArgumentsAndReadTheReply() throws Exception {
        var factory = new CameraUpdateFactoryProxy(remote("CameraUpdateFactoryDelegate"));
        // readArgs and answer are used while the proxy call runs, so each is set before the call
        // it describes. For example, newLatLngBoundsWithPadding(bounds, 1, 2, 3) records 11,
        // bounds, 1, 2, 3.
        readArgs = d -> asList(readParcelable(d, LatLngBounds.CREATOR), d.readInt(), d.readInt(), d.readInt());
        assertSame(wrapper, factory.newLatLngBoundsWithPadding(bounds, 1, 2, 3));
        assertSent(11, bounds, 1, 2, 3);
        readArgs = d -> asList(readParcelable(d, LatLngBounds.CREATOR), d.readInt());
        assertSame(wrapper, factory.newLatLngBounds(bounds, 5));
        assertSent(10, bounds, 5);
        readArgs = d -> asList(readParcelable(d, LatLng.CREATOR), d.readFloat());
        assertSame(wrapper, factory.newLatLngZoom(at, 14f));
        assertSent(9, at, 14f);
        CameraPosition position = new CameraPosition(at, 10f, 30f, 90f);
        readArgs = d -> asList(readParcelable(d, CameraPosition.CREATOR));
        assertSame(wrapper, factory.newCameraPosition(position));
        assertSent(7, position);

        var projection = new ProjectionDelegateProxy(remote("ProjectionDelegate"));
        readArgs = d -> asList(readParcelable(d, LatLng.CREATOR));
        assertSame(wrapper, projection.toScreenLocation(at));
        assertSent(2, at);
        readArgs = d -> asList(d.readStrongBinder());
        // From here answer writes a LatLng, then a VisibleRegion, then a true boolean that stays
        // in place for all the setters below.
        answer = r -> writeParcelable(r, at);
        assertEquals(at, projection.fromScreenLocation(wrapper));
        assertSent(1, wrapper.asBinder());
        VisibleRegion region = new VisibleRegion(at, at, bounds.northeast, bounds.northeast, bounds);
        readArgs = d -> asList();
        answer = r -> writeParcelable(r, region);
        assertEquals(region, projection.getVisibleRegion());
        assertSent(3);

        var ui = new UiSettingsDelegateProxy(remote("UiSettingsDelegate"));
        answer = r -> writeBoolean(r, true);
        assertTrue(ui.isMyLocationButtonEnabled());
        assertSent(12);
        readArgs = d -> asList(d.readInt());
        List<Setter> setters = asList(ui::setZoomControlsEnabled, ui::setScrollGesturesEnabled,
                ui::setTiltGesturesEnabled, ui::setCompassEnabled, ui::setRotateGesturesEnabled,
                ui::setMyLocationButtonEnabled, ui::setZoomGesturesEnabled, ui::setAllGesturesEnabled,
                ui::setIndoorLevelPickerEnabled, ui::setMapToolbarEnabled);
        // Setter i sends codes[i] and its flag as an int. Even indexes pass true, so 1 and 0
        // alternate; for example i = 7 is setAllGesturesEnabled(false) and records 16 and 0.
        int[] codes = {1, 2, 3, 4, 5, 6, 7, 16, 18, 20};
        for (int i = 0; i < codes.length; i++) {
            setters.get(i).set(i % 2 == 0);
            assertSent(codes[i], i % 2 == 0 ? 1 : 0);
        }

        Location location = new Location("gps");
        location.setLatitude(48.1);
        readArgs = d -> asList(readParcelable(d, Location.CREATOR));
        // The listener proxy sends onLocationChanged as code 2 with the Location as its only
        // argument.
        new OnLocationChangeListenerProxy(remote("OnLocationChangeListener")).onLocationChanged(location);
        assertSent(2, location);
    }
}
