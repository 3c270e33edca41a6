/*
 * Background job that runs when the calendar provider reports a content change. Each run starts an
 * upload through AgendaNetworkManager.synchronizeToApi and then schedules itself again, because a
 * content-trigger job fires only once per schedule. onCreate installs the listener that
 * AgendaNetworkManager calls when the upload ends.
 */
package io.ulu.ulu.util;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import timber.log.Timber;

/**
 * Listens to creation of agendas (events) and synchronize the data to API after.
 */
public class AgendaJobService extends JobService {

    private static final String TAG = "AGENDA JOB";
    /**
     * A fixed id, so a new schedule replaces the pending job and isServiceActive can find it.
     */
    private static final int JOB_ID = 1304432;
    private static final Uri CALENDAR_URI = Uri.parse("content://com.android.calendar/");
    private AgendaSynchronizationListener agendaSynchronizationListener;

    public static void scheduleJob(Context context) {
        Timber.tag(TAG).wtf("job scheduled");
        ComponentName componentName = new ComponentName(context, AgendaJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, componentName);
        // Flag 1 is FLAG_NOTIFY_FOR_DESCENDANTS, so changes anywhere under the calendar authority
        // trigger the job; flag 0 on the next URI matches only that exact URI.
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(CalendarContract.CONTENT_URI, 1));
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(CALENDAR_URI, 0));

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            jobScheduler.schedule(builder.build());
        }
    }

    /**
     * True when a job with JOB_ID is in the scheduler's pending list.
     */
    public static boolean isServiceActive(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo jobInfo : jobScheduler.getAllPendingJobs())
            if (jobInfo.getId() == JOB_ID)
                return true;
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener does nothing, so onFinished calls made for this service have no effect.
        agendaSynchronizationListener = () -> {
            // do nothing
        };
    }

    public AgendaSynchronizationListener getAgendaSynchronizationListener() {
        return agendaSynchronizationListener;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // The upload runs asynchronously after this returns, and rescheduling restores the trigger
        // for the next calendar change.
        AgendaNetworkManager.synchronizeToApi(AgendaJobService.this);
        scheduleJob(AgendaJobService.this);
        // Returning false tells the system the job is finished now, while the request continues in
        // Retrofit's callback.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the system not to reschedule the job when it is stopped early.
        return false;
    }
}
