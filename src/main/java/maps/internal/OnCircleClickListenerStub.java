/*
 * Abstract Binder stub that handles only transaction 1 and returns false for every other code.
 */
package maps.internal;

import android.os.Parcel;

import delegates.CircleDelegateStub;

public abstract class OnCircleClickListenerStub extends delegates.BaseStub implements OnCircleClickListener {
    public OnCircleClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }

    @Override

    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The request holds a single strong binder, which CircleDelegateStub.asInterface converts
        // to a CircleDelegate before the callback runs.
        onCircleClick(CircleDelegateStub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
