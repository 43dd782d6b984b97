package maps.internal;

import android.os.IInterface;

public interface OnMyLocationClickListener extends IInterface {
}
