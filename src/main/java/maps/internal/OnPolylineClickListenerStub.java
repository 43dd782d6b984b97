/*
 * Abstract Binder stub with one handled transaction, code 1, which calls onPolylineClick.
 */
package maps.internal;

import android.os.Parcel;

import delegates.BaseStub;
import delegates.PolylineDelegateStub;

public abstract class OnPolylineClickListenerStub extends BaseStub implements OnPolylineClickListener {
    public OnPolylineClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The polyline arrives as a strong binder and is converted by
        // PolylineDelegateStub.asInterface before the callback runs.
        onPolylineClick(PolylineDelegateStub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
