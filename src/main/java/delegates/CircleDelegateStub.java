/*
 * Binder stub and client Proxy for CircleDelegate, sharing one descriptor string. asInterface
 * passes that descriptor, the interface class and the Proxy constructor to BaseStub's helper,
 * which yields a CircleDelegate for the given binder.
 */
package delegates;

import android.os.IBinder;
import android.os.Parcel;

public abstract class CircleDelegateStub extends BaseStub implements CircleDelegate {
    /**
     * Stub and Proxy both hand this to their base class, so both ends use the same descriptor.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ICircleDelegate";

    public CircleDelegateStub() {
        super(DESCRIPTOR);
    }

    public static CircleDelegate asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, CircleDelegate.class, Proxy::new);
    }

    // No transactions are defined on this interface.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    static final class Proxy extends BaseProxy implements CircleDelegate {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
