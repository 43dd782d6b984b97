/*
 * Empty binder interface type that GroundOverlayDelegateStub and its Proxy implement.
 */
package delegates;

import android.os.IInterface;

public interface GroundOverlayDelegate extends IInterface {
}
