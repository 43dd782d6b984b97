package com.fenrifen.trackit.tasks;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.fenrifen.trackit.db.AppDatabase;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import entities.LocationEntity;

/**
 * Continuous location updates from the fused provider, delivered to this receiver through a
 * PendingIntent. It counts as active while that PendingIntent exists.
 */
public class BgUpdateTask extends BroadcastReceiver {

    private static PendingIntent getPendingIntent(Context context, int flags) {
        Intent intent = new Intent(context, BgUpdateTask.class);
        return PendingIntent.getBroadcast(context, 0, intent, flags | PendingIntent.FLAG_MUTABLE);
    }

    /** Asks for the same updates that DataModule.checkLocationSettings checks the settings for. */
    @SuppressLint("MissingPermission")
    public static void start(Context context) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationServices.getFusedLocationProviderClient(context)
                .requestLocationUpdates(locationRequest, getPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public static void stop(Context context) {
        PendingIntent pendingIntent = getPendingIntent(context, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(pendingIntent);
            pendingIntent.cancel();
        }
    }

    public static boolean isActive(Context context) {
        return getPendingIntent(context, PendingIntent.FLAG_NO_CREATE) != null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationResult result = LocationResult.extractResult(intent);
        if (result != null) {
            for (Location location : result.getLocations()) {
                AppDatabase.getInstance(context).vLocationDao().insert(new LocationEntity(location));
            }
        }
    }
}
