/*
 * Empty binder interface type that MarkerDelegateStub and its Proxy implement.
 */
package delegates;

import android.os.IInterface;

public interface MarkerDelegate extends IInterface {
}
