/*
 * Declares a location source that can be activated with a change listener and later deactivated,
 * and supplies an abstract Binder stub that decodes incoming transactions into those two calls.
 * Subclasses implement activate and deactivate. The stub resolves the listener binder to the local
 * object when one exists in this process and to a proxy otherwise.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import delegates.BaseStub;

public interface LocationSourceDelegate extends IInterface {
    void deactivate();

    void activate(OnLocationChangeListener onLocationChangeListener);

    public abstract class LocationSourceDelegateStub extends BaseStub implements LocationSourceDelegate {
        public LocationSourceDelegateStub() {
            super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
        }

        // Transaction 1 activates the source with the given listener, 2 deactivates it.
        @Override
        protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            if (code != 1) {
                if (code != 2) {
                    return false;
                }
                deactivate();
            } else {
                // A null binder yields a null listener, so activate can receive null.
                IBinder binder = data.readStrongBinder();
                OnLocationChangeListener listener;
                if (binder == null) {
                    listener = null;
                } else {
                    // queryLocalInterface returns the listener object directly when it lives in
                    // this process; otherwise calls go through OnLocationChangeListenerProxy.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                    if (localInterface instanceof OnLocationChangeListener) {
                        listener = (OnLocationChangeListener) localInterface;
                    } else {
                        listener = new OnLocationChangeListenerProxy(binder);
                    }
                }
                activate(listener);
            }
            // Both handled codes write the no-exception header before returning true, while
            // unknown codes return false and write nothing.
            reply.writeNoException();
            return true;
        }
    }
}
