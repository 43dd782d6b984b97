/*
 * Callback receiving the clicked polyline as a PolylineDelegate.
 */
package maps.internal;

import android.os.IInterface;

public interface OnPolylineClickListener extends IInterface {
    void onPolylineClick(delegates.PolylineDelegate polyline);
}
