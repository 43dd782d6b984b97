/*
 * Callback told that a camera move started, with an int reason code.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraMoveStartedListener extends IInterface {
    void onCameraMoveStarted(int reason);
}
