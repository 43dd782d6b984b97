package maps.internal;

import android.os.IInterface;

public interface OnMarkerClickListener extends IInterface {
}
