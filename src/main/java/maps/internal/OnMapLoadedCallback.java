package maps.internal;

import android.os.IInterface;

public interface OnMapLoadedCallback extends IInterface {
}
