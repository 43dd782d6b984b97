/*
 * Empty binder interface type that CircleDelegateStub and its Proxy implement.
 */
package delegates;

import android.os.IInterface;

public interface CircleDelegate extends IInterface {
}
