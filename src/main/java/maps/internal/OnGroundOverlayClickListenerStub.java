/*
 * Abstract Binder stub that dispatches transaction 1 to onGroundOverlayClick and rejects any other
 * code by returning false.
 */
package maps.internal;

import android.os.Parcel;

import delegates.BaseStub;
import delegates.GroundOverlayDelegateStub;

public abstract class OnGroundOverlayClickListenerStub extends BaseStub implements OnGroundOverlayClickListener {
    public OnGroundOverlayClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The overlay arrives as a strong binder and is wrapped through
        // GroundOverlayDelegateStub.asInterface before the callback is called.
        onGroundOverlayClick(GroundOverlayDelegateStub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
