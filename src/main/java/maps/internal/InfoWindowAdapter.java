package maps.internal;

import android.os.IInterface;

public interface InfoWindowAdapter extends IInterface {
}
