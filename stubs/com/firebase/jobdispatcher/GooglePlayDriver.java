// Stand-in for firebase-jobdispatcher's GooglePlayDriver (the library is not served here, and its scheduler lives in the Google Play services app): starts the job's service with the job's tag.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

public final class GooglePlayDriver implements Driver {
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void schedule(Job job) {
        context.startService(new Intent(context, job.getService()).putExtra(JobService.EXTRA_TAG, job.getTag()));
    }
}
