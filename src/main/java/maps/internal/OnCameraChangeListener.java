package maps.internal;

import android.os.IInterface;

public interface OnCameraChangeListener extends IInterface {
}
