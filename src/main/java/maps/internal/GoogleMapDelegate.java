/*
 * Declares the full set of operations a map controller exposes: camera changes driven by wrapped
 * camera updates, creation and removal of shapes and overlays, display toggles, zoom limits and
 * padding, and one setter for each kind of event listener. Camera changes go through moveCamera or
 * animateCamera with a handle from the camera-update factory, while each add method returns a
 * delegate for the shape it created. Getters hand out the projection, the UI settings and the
 * indoor building as further delegates.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

public interface GoogleMapDelegate extends IInterface {
    void setMinZoomPreference(float min) throws RemoteException;

    void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

    void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) throws RemoteException;

    void snapshot(SnapshotReadyCallback callback, IObjectWrapper wrapper) throws RemoteException;

    void setOnPolylineClickListener(OnPolylineClickListener listener) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    /**
     * getProjection and the other getters, the add methods, removeObject and isIndoorEnabled
     * declare no RemoteException, so implementations cannot throw that checked exception and must
     * handle binder failures another way.
     */
    ProjectionDelegate getProjection();

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    delegates.PolylineDelegate addPolyline(PolylineOptions options);

    void setMaxZoomPreference(float max) throws RemoteException;

    /**
     * Padding is passed in the order left, top, right, bottom.
     */
    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) throws RemoteException;

    void setOnPoiClickListener(OnPoiClickListener onPoiClickListener) throws RemoteException;

    /**
     * Both moveCamera and animateCamera take an IObjectWrapper, the type the camera-update factory
     * methods return.
     */
    void moveCamera(IObjectWrapper cameraUpdate) throws RemoteException;

    void setOnCameraMoveListener(OnCameraMoveListener listener) throws RemoteException;

    delegates.CircleDelegate addCircle(CircleOptions options);

    delegates.TileOverlayDelegate addTileOverlay(TileOverlayOptions options);

    void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) throws RemoteException;

    void setOnMapLongClickListener(OnMapLongClickListener listener) throws RemoteException;

    void setOnMapClickListener(OnMapClickListener listener) throws RemoteException;

    void setMapType(int type) throws RemoteException;

    /**
     * Accepts any mapmodel.MapObject rather than a specific shape delegate, and returns a boolean
     * result.
     */
    boolean removeObject(mapmodel.MapObject mapObject);

    void setOnIndoorStateChangeListener(OnIndoorStateChangeListener listener) throws RemoteException;

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    CameraPosition getCameraPosition();

    void setOnCameraChangeListener(OnCameraChangeListener listener) throws RemoteException;

    void setOnMyLocationClickListener(OnMyLocationClickListener listener) throws RemoteException;

    delegates.PolygonDelegate addPolygon(PolygonOptions options);

    void setOnCircleClickListener(OnCircleClickListener listener) throws RemoteException;

    void animateCamera(IObjectWrapper cameraUpdate) throws RemoteException;

    boolean isIndoorEnabled(boolean enabled);

    void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener onCameraMoveCanceledListener) throws RemoteException;

    void setOnPolygonClickListener(OnPolygonClickListener listener) throws RemoteException;

    void setOnMapLoadedCallback(OnMapLoadedCallback callback) throws RemoteException;

    void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) throws RemoteException;

    void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) throws RemoteException;

    UiSettingsDelegate getUiSettings();

    delegates.GroundOverlayDelegate addGroundOverlay(GroundOverlayOptions options);

    delegates.MarkerDelegate addMarker(MarkerOptions options);

    /**
     * Takes a LocationSourceDelegate, whose stub maps transaction 1 to activate with a listener
     * and transaction 2 to deactivate.
     */
    void setLocationSource(LocationSourceDelegate source) throws RemoteException;

    delegates.IndoorBuildingDelegate getIndoorBuilding();

    void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds) throws RemoteException;

    /**
     * Receives the adapter together with a wrapped object and an int map id, in that parameter
     * order.
     */
    void setInfoWindowAdapter(IObjectWrapper wrapper, int mapId, InfoWindowAdapter adapter) throws RemoteException;
}
