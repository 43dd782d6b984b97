/*
 * Receives a finished map snapshot either as a Bitmap or wrapped in an IObjectWrapper, depending
 * on which transaction arrives.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SnapshotReadyCallback extends IInterface {
    void onSnapshotReadyWrapped(IObjectWrapper iObjectWrapper);

    void onSnapshotReady(Bitmap bitmap);
}
