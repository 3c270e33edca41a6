package io.ulu.ulu

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import timber.log.Timber

/**
 * Does nothing but log.
 */
class MyWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    /**
     * Always returns success, so WorkManager never retries this work.
     */
    override fun doWork(): Result {
        Timber.tag("MyWorker").d("Performing long running task in scheduled job")

        // Indicate whether the task finished successfully with the Result
        return Result.success()
    }
}
