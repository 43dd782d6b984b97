/*
 * Abstract Binder stub that decodes transaction 1 into onCameraMoveStarted; other codes return
 * false.
 */
package maps.internal;

import android.os.Parcel;

import delegates.BaseStub;

public abstract class OnCameraMoveStartedListenerStub extends BaseStub implements OnCameraMoveStartedListener {
    public OnCameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The single int in the request is read as the reason and passed through unchanged.
        onCameraMoveStarted(data.readInt());
        reply.writeNoException();
        return true;
    }
}
