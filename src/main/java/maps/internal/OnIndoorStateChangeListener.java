/*
 * Callback for indoor changes: a building gaining focus, and a level becoming active.
 */
package maps.internal;

import android.os.IInterface;

public interface OnIndoorStateChangeListener extends IInterface {
    void onIndoorBuildingFocused(delegates.IndoorBuildingDelegate building);

    void onIndoorLevelActivated();
}
