package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

/**
 * Screen points travel as ObjectWrapper, while geographic points travel as LatLng.
 */
public interface ProjectionDelegate extends IInterface {
    LatLng fromScreenLocation(dynamic.ObjectWrapper iObjectWrapper);

    dynamic.ObjectWrapper toScreenLocation(LatLng latLng);

    mapmodel.VisibleRegion getVisibleRegion();
}
