package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Each factory method hands back its camera update as an opaque ObjectWrapper rather than a typed
 * object.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    dynamic.ObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int i);

    dynamic.ObjectWrapper newLatLngZoom(LatLng latLng, float f);

    dynamic.ObjectWrapper newLatLngBoundsWithPadding(LatLngBounds bounds, int i, int width, int height);

    dynamic.ObjectWrapper newCameraPosition(CameraPosition cameraPosition);
}
