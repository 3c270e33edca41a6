/*
 * Background job that uploads one queued report: when offline it asks to retry later; otherwise it
 * builds a QueueModel from the "json" input and runs DamageReportQueue, retrying on failure.
 */
package io.ulu.ulu.util.damage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import io.ulu.ulu.util.Utils;

public class DamageReportQueueWorker extends Worker {
    private Context context;

    public DamageReportQueueWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        if (!Utils.isNetworkAvailable(context)) {
            return Result.retry();
        }

        Data data = getInputData();
        DamageReportQueue.QueueModel queueModel = DamageReportQueue.QueueModel.fromJsonString(data.getString("json"));

        DamageReportQueue reportQueue = new DamageReportQueue(context);
        // start blocks on network calls, which doWork allows because it runs on a background
        // thread.
        boolean result = reportQueue.start(queueModel);
        if (!result) {
            return Result.retry();
        }

        return Result.success();
    }
}
