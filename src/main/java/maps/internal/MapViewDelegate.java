/*
 * Declares the map view's lifecycle calls, from onCreate with a Bundle through pause, resume and
 * destroy, plus direct and callback-based access to the map.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapViewDelegate extends IInterface {
    void onCreate(Bundle bundle) throws RemoteException;

    IObjectWrapper getMap();

    void onDestroy() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void getMapAsync(OnMapReadyCallback callback) throws RemoteException;
}
