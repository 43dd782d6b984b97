/*
 * Callback receiving the marker whose info window was long-clicked.
 */
package maps.internal;

import android.os.IInterface;

public interface OnInfoWindowLongClickListener extends IInterface {
    void onInfoWindowLongClick(delegates.MarkerDelegate marker);
}
