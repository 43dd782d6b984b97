/*
 * Empty binder interface type; it declares nothing beyond IInterface itself.
 */
package delegates;

import android.os.IInterface;

public interface TileOverlayDelegate extends IInterface {
}
