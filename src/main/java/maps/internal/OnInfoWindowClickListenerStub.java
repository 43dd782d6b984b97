/*
 * Abstract Binder stub that dispatches only transaction 1 to onInfoWindowClick and returns false
 * otherwise.
 */
package maps.internal;

import android.os.Parcel;

import delegates.BaseStub;
import delegates.MarkerDelegateStub;

public abstract class OnInfoWindowClickListenerStub extends BaseStub implements OnInfoWindowClickListener {
    public OnInfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override

    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The marker arrives as a strong binder and is wrapped by MarkerDelegateStub.asInterface
        // before the callback; the reply holds only the no-exception header.
        onInfoWindowClick(MarkerDelegateStub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
