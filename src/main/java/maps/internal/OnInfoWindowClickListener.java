/*
 * Callback receiving the marker whose info window was clicked.
 */
package maps.internal;

import android.os.IInterface;

public interface OnInfoWindowClickListener extends IInterface {
    void onInfoWindowClick(delegates.MarkerDelegate marker);
}
