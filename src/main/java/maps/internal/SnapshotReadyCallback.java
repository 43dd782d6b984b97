package maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;

public interface SnapshotReadyCallback extends IInterface {
    /**
     * The snapshot can arrive either as a wrapped object or as a Bitmap.
     */
    void onSnapshotReadyWrapped(dynamic.ObjectWrapper iObjectWrapper);

    void onSnapshotReady(Bitmap bitmap);
}
