/*
 * Client-side Binder proxy that maps each UI toggle to its own transaction code. Each setter
 * writes one boolean via ParcelUtils.writeBoolean and sends it with transactNoResult, so no reply
 * is read. The one getter, isMyLocationButtonEnabled, sends an empty request with code 12 and
 * reads a boolean back through ParcelUtils.readBoolean before recycling the reply. The codes are
 * not contiguous: the setters use 1 to 7, 16, 18 and 20, and changing one routes the flag to
 * whatever the remote side handles under the new code.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import delegates.BaseProxy;
import delegates.ParcelUtils;

public final class UiSettingsDelegateProxy extends BaseProxy implements UiSettingsDelegate {
    /**
     * The descriptor names the remote interface this proxy talks to.
     */
    UiSettingsDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBoolean(data, enabled);
        transactNoResult(4, data);
    }

    @Override
    public final void setAllGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBoolean(data, enabled);
        // Code 16 is separate from the per-gesture codes 2, 3, 5 and 7.
        transactNoResult(16, data);
    }

    @Override
    public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBoolean(data, enabled);
        transactNoResult(1, data);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBoolean(data, enabled);
        transactNoResult(7, data);
    }

    @Override
    public final boolean isMyLocationButtonEnabled() {
        Parcel reply = transactForReply(12, obtainData());
        // The boolean must be read before the reply is recycled.
        boolean enabled = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return enabled;
    }

    @Override
    public final void setTiltGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBoolean(data, enabled);
        transactNoResult(3, data);
    }

    @Override
    public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBoolean(data, enabled);
        transactNoResult(6, data);
    }

    @Override
    public final void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBoolean(data, enabled);
        transactNoResult(18, data);
    }

    @Override
    public final void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBoolean(data, enabled);
        transactNoResult(2, data);
    }

    @Override
    public final void setMapToolbarEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBoolean(data, enabled);
        transactNoResult(20, data);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBoolean(data, enabled);
        transactNoResult(5, data);
    }
}
