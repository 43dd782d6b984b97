/*
 * Pairs a binder stub with a client Proxy for GroundOverlayDelegate under one descriptor.
 * asInterface gives BaseStub the descriptor, the interface class and the Proxy constructor, and
 * BaseStub turns a binder into a GroundOverlayDelegate from them.
 */
package delegates;

import android.os.IBinder;
import android.os.Parcel;

public abstract class GroundOverlayDelegateStub extends BaseStub implements GroundOverlayDelegate {
    /**
     * The stub constructor and the Proxy constructor both pass this string to their base classes.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate";

    public GroundOverlayDelegateStub() {
        super(DESCRIPTOR);
    }

    public static GroundOverlayDelegate asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, GroundOverlayDelegate.class, Proxy::new);
    }

    // No transactions are defined on this interface.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    static final class Proxy extends BaseProxy implements GroundOverlayDelegate {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
