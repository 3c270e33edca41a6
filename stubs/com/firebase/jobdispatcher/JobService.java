// Stand-in for firebase-jobdispatcher's JobService (the library is not served here): a Service whose start runs onStartJob; jobFinished stops it, and a service destroyed mid-job gets onStopJob.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class JobService extends Service {
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";
    private final Map<JobParameters, Integer> running = new HashMap<>();

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JobParameters job = new JobParameters(intent != null ? intent.getStringExtra(EXTRA_TAG) : null);
        running.put(job, startId);
        if (!onStartJob(job)) jobFinished(job, false);
        return START_NOT_STICKY;
    }

    /**
     * needsReschedule is ignored here, so nothing is retried; the library reschedules the job
     * under its retry strategy.
     */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        Integer startId = running.remove(job);
        if (startId != null) stopSelf(startId);
    }

    @Override
    public void onDestroy() {
        for (JobParameters job : running.keySet().toArray(new JobParameters[0])) onStopJob(job);
        running.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
