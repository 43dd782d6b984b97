/*
 * Abstract Binder stub that maps transaction 1 to onIndoorLevelActivated and transaction 2 to
 * onIndoorBuildingFocused; other codes return false.
 */
package maps.internal;

import android.os.Parcel;

import delegates.BaseStub;
import delegates.IndoorBuildingDelegateStub;

public abstract class OnIndoorStateChangeListenerStub extends BaseStub implements OnIndoorStateChangeListener {
    public OnIndoorStateChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // Only code 2 reads from the request, taking one strong binder wrapped as an
            // IndoorBuildingDelegate; code 1 carries no arguments.
            onIndoorBuildingFocused(IndoorBuildingDelegateStub.asInterface(data.readStrongBinder()));
        } else {
            onIndoorLevelActivated();
        }
        reply.writeNoException();
        return true;
    }
}
