/*
 * Empty binder interface type that PolygonDelegateStub and its Proxy implement.
 */
package delegates;

import android.os.IInterface;

public interface PolygonDelegate extends IInterface {
}
