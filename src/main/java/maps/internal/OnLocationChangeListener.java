/*
 * Callback receiving a Location, declared to throw RemoteException because calls may cross a
 * Binder.
 */
package maps.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnLocationChangeListener extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;
}
