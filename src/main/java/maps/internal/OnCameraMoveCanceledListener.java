package maps.internal;

import android.os.IInterface;

public interface OnCameraMoveCanceledListener extends IInterface {
}
