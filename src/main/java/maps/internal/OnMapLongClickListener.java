package maps.internal;

import android.os.IInterface;

public interface OnMapLongClickListener extends IInterface {
}
