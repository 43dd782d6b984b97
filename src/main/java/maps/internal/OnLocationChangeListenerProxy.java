/*
 * Client-side proxy that forwards a Location to a listener in another process as a parcelable
 * argument and reads no reply.
 */
package maps.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import delegates.BaseProxy;
import delegates.ParcelUtils;

public final class OnLocationChangeListenerProxy extends BaseProxy implements OnLocationChangeListener {
    OnLocationChangeListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
    }

    @Override
    public final void onLocationChanged(Location location) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, location);
        // Transaction code 2 carries the Location. transactNoResult returns nothing, so no reply
        // parcel is handled here.
        transactNoResult(2, data);
    }
}
