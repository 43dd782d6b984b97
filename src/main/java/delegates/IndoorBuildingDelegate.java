/*
 * Empty binder interface type that IndoorBuildingDelegateStub and its Proxy implement.
 */
package delegates;

import android.os.IInterface;

public interface IndoorBuildingDelegate extends IInterface {
}
