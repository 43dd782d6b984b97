/*
 * Abstract Binder stub that turns transaction 1, which carries no arguments, into onCameraMove and
 * writes an empty no-exception reply; any other code returns false.
 */
package maps.internal;

import android.os.Parcel;

public abstract class OnCameraMoveListenerStub extends delegates.BaseStub implements OnCameraMoveListener {
    public OnCameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onCameraMove();
        reply.writeNoException();
        return true;
    }
}
