package maps.internal;

import android.os.IInterface;

public interface OnCameraMoveListener extends IInterface {
    void onCameraMove();
}
