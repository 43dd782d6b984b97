package maps.internal;

import android.os.IInterface;

/**
 * The location arrives wrapped in an ObjectWrapper, not as a Location.
 */
public interface OnMyLocationChangeListener extends IInterface {
    void onMyLocationChanged(dynamic.ObjectWrapper location);
}
