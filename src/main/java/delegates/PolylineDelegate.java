/*
 * Empty binder interface type that PolylineDelegateStub and its Proxy implement.
 */
package delegates;

import android.os.IInterface;

public interface PolylineDelegate extends IInterface {
}
