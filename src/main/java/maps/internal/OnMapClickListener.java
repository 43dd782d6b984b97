package maps.internal;

import android.os.IInterface;

public interface OnMapClickListener extends IInterface {
}
