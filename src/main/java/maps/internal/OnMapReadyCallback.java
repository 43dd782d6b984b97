package maps.internal;

import android.os.IInterface;

public interface OnMapReadyCallback extends IInterface {
}
