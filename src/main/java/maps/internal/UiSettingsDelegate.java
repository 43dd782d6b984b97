/*
 * Declares separate toggles for map controls and gestures, including one switch covering all
 * gestures, plus a single read-back for the my-location button. The setters declare
 * RemoteException but isMyLocationButtonEnabled does not, so an implementation of that getter
 * cannot throw the checked exception.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    void setCompassEnabled(boolean enabled) throws RemoteException;

    void setAllGesturesEnabled(boolean enabled) throws RemoteException;

    void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    boolean isMyLocationButtonEnabled();

    void setTiltGesturesEnabled(boolean enabled) throws RemoteException;

    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException;

    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

    void setMapToolbarEnabled(boolean enabled) throws RemoteException;

    void setRotateGesturesEnabled(boolean enabled) throws RemoteException;
}
