package app.tracking;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.content.Context;
import android.location.Location;

import com.fenrifen.trackit.db.AppDatabase;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;

import entities.LocationEntity;

/**
 * Fetches one current location from the fused location provider and stores it as a VLocation row.
 */
public class LocationFetcher {
    private static final String ERROR_CODE = "LocationFetcher";

    public interface LocationCallback {
        void onFinished();
    }

    /**
     * Asks for a high accuracy fix, which the given token source can cancel. A fix is stored, a
     * failure or an empty answer is logged through EventLogger, and the callback runs once either
     * way. jobParameters names the background job run that asked, and is null for a call from
     * JavaScript.
     */
    @SuppressLint("MissingPermission")
    public static void requestCurrentLocation(Context context, LocationCallback callback,
                                              CancellationTokenSource cancellationTokenSource,
                                              JobParameters jobParameters) {
        Context appContext = context.getApplicationContext();
        try {
            LocationServices.getFusedLocationProviderClient(appContext)
                    .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.getToken())
                    .addOnCompleteListener(task -> {
                        Location location = task.isSuccessful() ? task.getResult() : null;
                        if (location != null) {
                            AppDatabase.getInstance(appContext).vLocationDao().insert(new LocationEntity(location));
                        } else {
                            EventLogger.saveEvent(ERROR_CODE, task.isSuccessful() ? "No location"
                                    : String.valueOf(task.getException()), appContext);
                        }
                        callback.onFinished();
                    });
        } catch (RuntimeException e) {
            EventLogger.saveEvent(ERROR_CODE, e.toString(), appContext);
            callback.onFinished();
        }
    }
}
