/*
 * Binder stub and client Proxy for PolygonDelegate, sharing one descriptor string. asInterface
 * passes the binder, that descriptor, the interface class and the Proxy constructor to BaseStub,
 * whose helper returns the PolygonDelegate.
 */
package delegates;

import android.os.IBinder;
import android.os.Parcel;

public abstract class PolygonDelegateStub extends BaseStub implements PolygonDelegate {
    /**
     * Stub and Proxy both give this to their base class, so both ends use it.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolygonDelegate";

    public PolygonDelegateStub() {
        super(DESCRIPTOR);
    }

    public static PolygonDelegate asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, PolygonDelegate.class, Proxy::new);
    }

    // No transactions are defined on this interface.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    static final class Proxy extends BaseProxy implements PolygonDelegate {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
