/*
 * Abstract Binder stub that dispatches transaction 1 to onMyLocationChanged and returns false for
 * any other code.
 */
package maps.internal;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import delegates.BaseStub;

public abstract class OnMyLocationChangeListenerStub extends BaseStub implements OnMyLocationChangeListener {
    public OnMyLocationChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The location is not unparcelled here: the strong binder is only converted to an
        // IObjectWrapper handle, which the implementation has to unwrap.
        onMyLocationChanged(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
