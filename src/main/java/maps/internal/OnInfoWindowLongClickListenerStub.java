/*
 * Abstract Binder stub that handles transaction 1 alone by calling onInfoWindowLongClick; every
 * other code returns false.
 */
package maps.internal;

import android.os.Parcel;

import delegates.MarkerDelegateStub;

public abstract class OnInfoWindowLongClickListenerStub extends delegates.BaseStub implements OnInfoWindowLongClickListener {
    public OnInfoWindowLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The request carries one strong binder, which MarkerDelegateStub.asInterface turns into a
        // MarkerDelegate before the callback runs.
        onInfoWindowLongClick(MarkerDelegateStub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
