/*
 * Callback receiving the clicked ground overlay as a GroundOverlayDelegate.
 */
package maps.internal;

import android.os.IInterface;

public interface OnGroundOverlayClickListener extends IInterface {
    void onGroundOverlayClick(delegates.GroundOverlayDelegate groundOverlay);
}
