/*
 * Declares the calls that turn a camera target into an opaque handle: bounds with padding, a
 * center with zoom, bounds with padding and a size, or a full camera position, all returned as the
 * IObjectWrapper type that moveCamera and animateCamera take.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface CameraUpdateFactoryDelegate extends IInterface {
    IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding);

    IObjectWrapper newLatLngZoom(LatLng latLng, float zoom);

    IObjectWrapper newLatLngBoundsWithPadding(LatLngBounds bounds, int padding, int width, int height);

    IObjectWrapper newCameraPosition(CameraPosition cameraPosition);
}
