package maps.internal;

import android.os.IInterface;

public interface OnPoiClickListener extends IInterface {
    /**
     * The point of interest arrives as a parcelable read from the transaction.
     */
    void onPoiClick(mapmodel.PointOfInterest poi);
}
