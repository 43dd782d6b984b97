/*
 * Binder stub and client Proxy for PolylineDelegate, both tied to one descriptor string.
 * asInterface gives BaseStub the binder, that descriptor, the interface class and the Proxy
 * constructor, and BaseStub's helper returns a PolylineDelegate.
 */
package delegates;

import android.os.IBinder;
import android.os.Parcel;

public abstract class PolylineDelegateStub extends BaseStub implements PolylineDelegate {
    /**
     * Handed to the base class by the stub constructor and by the Proxy constructor alike.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolylineDelegate";

    public PolylineDelegateStub() {
        super(DESCRIPTOR);
    }

    public static PolylineDelegate asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, PolylineDelegate.class, Proxy::new);
    }

    // No transactions are defined on this interface.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    static final class Proxy extends BaseProxy implements PolylineDelegate {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
