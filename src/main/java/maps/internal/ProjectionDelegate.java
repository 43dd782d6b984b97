/*
 * Declares conversions between screen positions, passed as wrapped objects, and LatLng
 * coordinates, plus a query for the currently visible map region.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public interface ProjectionDelegate extends IInterface {
    LatLng fromScreenLocation(IObjectWrapper iObjectWrapper);

    IObjectWrapper toScreenLocation(LatLng latLng);

    VisibleRegion getVisibleRegion();
}
