package com.fenrifen.trackit.tasks;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.gms.tasks.CancellationTokenSource;

import app.tracking.LocationFetcher;

/**
 * Periodic job that fetches and stores one location a run. It counts as active while its job is
 * scheduled.
 */
public class BgLocationTask extends JobService {
    private static final int JOB_ID = 1001;
    private static final long INTERVAL_MS = 15 * 60 * 1000L;

    private CancellationTokenSource cancellationTokenSource;

    public static void start(Context context) {
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context, BgLocationTask.class))
                .setPeriodic(INTERVAL_MS)
                .build();
        context.getSystemService(JobScheduler.class).schedule(jobInfo);
    }

    public static void stop(Context context) {
        context.getSystemService(JobScheduler.class).cancel(JOB_ID);
    }

    public static boolean isActive(Context context) {
        return context.getSystemService(JobScheduler.class).getPendingJob(JOB_ID) != null;
    }

    /** The job stays running until the fetcher reports that it finished. */
    @Override
    public boolean onStartJob(JobParameters params) {
        cancellationTokenSource = new CancellationTokenSource();
        LocationFetcher.requestCurrentLocation(this, () -> jobFinished(params, false),
                cancellationTokenSource, params);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        cancellationTokenSource.cancel();
        return true;
    }
}
