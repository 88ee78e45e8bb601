package jp.co.drecom.tt;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.billing.AppContextHolder;
import app.billing.EnzaConfig;
import app.notification.NotificationHelper;

/**
 * Process set-up that everything else reads: the application context, the platform settings, the
 * notification channel and WorkManager.
 */
public final class TTApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.context = this;
        EnzaConfig.INSTANCE.init(this);
        NotificationHelper.INSTANCE.initialize(this);
        WorkManager.initialize(this, new Configuration.Builder().build());
    }
}
