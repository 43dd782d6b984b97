/*
 * Callback receiving the clicked circle as a CircleDelegate.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCircleClickListener extends IInterface {
    void onCircleClick(delegates.CircleDelegate circle);
}
