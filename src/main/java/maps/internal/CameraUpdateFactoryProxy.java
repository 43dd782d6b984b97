/*
 * Client-side Binder proxy that marshals each camera-update request into a parcel, sends it under
 * a fixed transaction code and unwraps the returned binder into an IObjectWrapper. Every method
 * follows the same sequence: get the request parcel from obtainData, write the arguments in the
 * order the remote side reads them, call transactForReply, read the strong binder, then recycle
 * the reply. The descriptor passed to the base class names the remote interface.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import delegates.BaseProxy;
import delegates.ParcelUtils;

public final class CameraUpdateFactoryProxy extends BaseProxy implements CameraUpdateFactoryDelegate {
    /**
     * The constructor is package-private, so instances are created only from within maps.internal
     * around an existing binder.
     */
    CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, bounds);
        data.writeInt(padding);
        // Transaction 10 carries the bounds and then the padding int; reordering the writes would
        // make the remote side misread them.
        Parcel reply = transactForReply(10, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The binder is read before recycling, because a recycled parcel must not be read.
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, latLng);
        data.writeFloat(zoom);
        Parcel reply = transactForReply(9, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper newLatLngBoundsWithPadding(LatLngBounds bounds, int padding, int width, int height) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, bounds);
        data.writeInt(padding);
        data.writeInt(width);
        data.writeInt(height);
        // Code 11 expects the bounds followed by three ints: padding, width, height.
        Parcel reply = transactForReply(11, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper newCameraPosition(CameraPosition cameraPosition) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, cameraPosition);
        Parcel reply = transactForReply(7, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
