/*
 * Client-side Binder proxy for projection queries, using transaction codes 1 to 3. Arguments go
 * out either as a strong interface or as a parcelable. Results come back either as a parcelable
 * read through its CREATOR or as a strong binder wrapped in IObjectWrapper, and each reply is
 * recycled after it is read.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import delegates.BaseProxy;
import delegates.ParcelUtils;

public final class ProjectionDelegateProxy extends BaseProxy implements ProjectionDelegate {
    ProjectionDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final LatLng fromScreenLocation(IObjectWrapper iObjectWrapper) {
        Parcel data = obtainData();
        // The screen point is sent as an interface binder, not copied by value.
        ParcelUtils.writeStrongInterface(data, iObjectWrapper);
        Parcel reply = transactForReply(1, data);
        LatLng latLng = ParcelUtils.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override
    public final IObjectWrapper toScreenLocation(LatLng latLng) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, latLng);
        Parcel reply = transactForReply(2, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final VisibleRegion getVisibleRegion() {
        // Code 3 sends no arguments beyond what obtainData supplies.
        Parcel reply = transactForReply(3, obtainData());
        VisibleRegion visibleRegion = ParcelUtils.readParcelable(reply, VisibleRegion.CREATOR);
        reply.recycle();
        return visibleRegion;
    }
}
