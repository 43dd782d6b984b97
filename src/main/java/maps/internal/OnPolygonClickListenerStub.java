/*
 * Abstract Binder stub that handles transaction 1 by wrapping the request's strong binder with
 * PolygonDelegateStub.asInterface and calling onPolygonClick; other codes return false.
 */
package maps.internal;

import android.os.Parcel;

public abstract class OnPolygonClickListenerStub extends delegates.BaseStub implements OnPolygonClickListener {
    public OnPolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override

    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onPolygonClick(delegates.PolygonDelegateStub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
