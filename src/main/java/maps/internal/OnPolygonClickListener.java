/*
 * Callback receiving the clicked polygon as a PolygonDelegate.
 */
package maps.internal;

import android.os.IInterface;

public interface OnPolygonClickListener extends IInterface {
    void onPolygonClick(delegates.PolygonDelegate polygon);
}
