/*
 * Callback receiving the new location wrapped in an IObjectWrapper rather than as a Location.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OnMyLocationChangeListener extends IInterface {
    void onMyLocationChanged(IObjectWrapper location);
}
