package jp.co.drecom.tt.notification;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.notification.NotificationHelper;

/**
 * Shows the local push that NotificationHelper scheduled, from the title, message and id it put in
 * the input data.
 */
public final class TTNotificationWorker extends Worker {

    public TTNotificationWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public Result doWork() {
        Data data = getInputData();
        NotificationHelper.INSTANCE.showNotification(data.getString("jp.co.drecom.tt.notification.TTNotificationWorker.message"), data.getString("jp.co.drecom.tt.notification.TTNotificationWorker.title"), data.getInt("jp.co.drecom.tt.notification.TTNotificationWorker.id", 0));
        return Result.success();
    }
}
