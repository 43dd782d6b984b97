/*
 * Abstract Binder stub that dispatches transaction 1 to onPoiClick and returns false for other
 * codes.
 */
package maps.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.PointOfInterest;

import delegates.BaseStub;
import delegates.ParcelUtils;

public abstract class OnPoiClickListenerStub extends BaseStub implements OnPoiClickListener {
    public OnPoiClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPoiClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // Unlike the binder-based click stubs, this one reads the point of interest by value
        // through its CREATOR, producing a local object.
        onPoiClick(ParcelUtils.readParcelable(data, PointOfInterest.CREATOR));
        reply.writeNoException();
        return true;
    }
}
