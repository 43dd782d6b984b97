/*
 * Binder stub and client Proxy for MarkerDelegate, sharing one descriptor string. asInterface
 * hands the binder, that descriptor, the interface class and the Proxy constructor to BaseStub,
 * which gives back a MarkerDelegate for it.
 */
package delegates;

import android.os.IBinder;
import android.os.Parcel;

public abstract class MarkerDelegateStub extends BaseStub implements MarkerDelegate {
    /**
     * Both the stub and the Proxy pass this to their base classes.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public MarkerDelegateStub() {
        super(DESCRIPTOR);
    }

    public static MarkerDelegate asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, MarkerDelegate.class, Proxy::new);
    }

    // No transactions are defined on this interface.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    static final class Proxy extends BaseProxy implements MarkerDelegate {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
