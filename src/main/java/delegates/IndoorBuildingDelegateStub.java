/*
 * Binder stub and client Proxy for IndoorBuildingDelegate, both built on one descriptor string.
 * asInterface forwards the binder, that descriptor, the interface class and the Proxy constructor
 * to BaseStub, which returns the IndoorBuildingDelegate the caller uses.
 */
package delegates;

import android.os.IBinder;
import android.os.Parcel;

public abstract class IndoorBuildingDelegateStub extends BaseStub implements IndoorBuildingDelegate {
    /**
     * Shared by the stub and the Proxy through their base class constructors, so the two ends
     * agree.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate";

    public IndoorBuildingDelegateStub() {
        super(DESCRIPTOR);
    }

    public static IndoorBuildingDelegate asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, IndoorBuildingDelegate.class, Proxy::new);
    }

    // No transactions are defined on this interface.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    static final class Proxy extends BaseProxy implements IndoorBuildingDelegate {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
