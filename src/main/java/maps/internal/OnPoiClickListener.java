/*
 * Callback receiving the clicked point of interest as a parcelable value.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.PointOfInterest;

public interface OnPoiClickListener extends IInterface {
    void onPoiClick(PointOfInterest poi);
}
