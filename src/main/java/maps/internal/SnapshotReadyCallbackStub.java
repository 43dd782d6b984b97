/*
 * Abstract Binder stub with two handled transactions: code 1 unparcels a Bitmap by value and calls
 * onSnapshotReady, while code 2 wraps a strong binder and calls onSnapshotReadyWrapped.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import delegates.ParcelUtils;

public abstract class SnapshotReadyCallbackStub extends delegates.BaseStub implements SnapshotReadyCallback {
    public SnapshotReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            onSnapshotReady(ParcelUtils.readParcelable(data, Bitmap.CREATOR));
        } else {
            // Codes other than 1 and 2 return false before any reply is written.
            if (code != 2) {
                return false;
            }
            onSnapshotReadyWrapped(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        }
        reply.writeNoException();
        return true;
    }
}
