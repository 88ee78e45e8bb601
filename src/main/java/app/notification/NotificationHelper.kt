/*
 * Builds, schedules and posts local notifications, and controls push messaging and token refresh.
 * initialize must run first: it stores the application that every other method uses and, on API 26
 * and above, creates the default channel. The scheduling methods pass title, message and id as
 * input data to TTNotificationWorker through WorkManager. Both scheduling methods tag their work
 * "DailyJob", so cancelDailyJob removes both kinds together.
 */
package app.notification

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.billing.AppContextHolder
import com.bandainamcoent.nxb_nt_en.R
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import jp.co.drecom.tt.notification.TTNotificationWorker
import jp.co.drecom.tt.presentation.view.activity.TTAppActivity as MainActivity

object NotificationHelper {
    /**
     * Set only by initialize; because it is lateinit, any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    /**
     * Built on first access from LiveDataProvider.instance and cast to a mutable holder of
     * TokenResult values.
     */
    val tokenLiveData: MutableLiveData<TokenResult> by lazy { LiveDataProvider.instance.invoke() as MutableLiveData<TokenResult> }

    fun cancelDailyJob() {
        // Cancels both one-time and periodic requests, because both scheduling methods use this
        // same tag.
        WorkManager.getInstance(application).cancelAllWorkByTag("DailyJob")
    }



    fun scheduleOneTimeNotification(message: String, title: String, delay: Long, id: Int) {
        // The worker that consumes this input data reads title, message and id under these exact
        // key strings.
        val data = workDataOf(
            "jp.co.drecom.tt.notification.TTNotificationWorker.title" to title, "jp.co.drecom.tt.notification.TTNotificationWorker.message" to message, "jp.co.drecom.tt.notification.TTNotificationWorker.id" to id
        )
        val work = OneTimeWorkRequestBuilder<TTNotificationWorker>()
        work.setInputData(data)
        work.addTag("DailyJob")
        // A delay of zero or less sets no initial delay, so the work can start at once; a delay of
        // 3600000 waits one hour.
        if (0L < delay) work.setInitialDelay(delay, TimeUnit.MILLISECONDS)
        WorkManager.getInstance(application).enqueue(work.build())
    }

    fun isMessagingEnabled(): Boolean = FirebaseMessaging.getInstance().isAutoInitEnabled

    fun showNotification(message: String, title: String?, id: Int) {
        val intent = Intent(application, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once, and the CLEAR_TOP flag on the
        // intent brings back an existing MainActivity instead of stacking a new one.
        val pendingIntent = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        // If AppContextHolder has no context, the safe-call chain yields null and the cast to
        // String throws.
        val channelId = AppContextHolder.context?.resources?.getString(R.string.default_notification_channel_id) as String
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(application, channelId).apply {
            setSmallIcon(R.drawable.ic_stat_ic_notification)
            setContentTitle(title)
            setContentText(message)
            setAutoCancel(true)
            setSound(defaultSoundUri)
            setContentIntent(pendingIntent)
        }

        val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Posting again with an id that is still shown replaces that notification instead of
        // adding another.
        notificationManager.notify(id, notificationBuilder.build())
    }

    fun schedulePeriodicNotification(message: String, title: String, delay: Long, id: Int) {
        val data = workDataOf(
            "jp.co.drecom.tt.notification.TTNotificationWorker.title" to title, "jp.co.drecom.tt.notification.TTNotificationWorker.message" to message, "jp.co.drecom.tt.notification.TTNotificationWorker.id" to id
        )
        // Repeats once a day with a five-minute flex window, so each run falls in the last five
        // minutes of its period.
        val work = PeriodicWorkRequestBuilder<TTNotificationWorker>(1, TimeUnit.DAYS, 5, TimeUnit.MINUTES)
        work.setInputData(data)
        work.addTag("DailyJob")
        if (0L < delay) work.setInitialDelay(delay, TimeUnit.MILLISECONDS)
        WorkManager.getInstance(application).enqueue(work.build())
    }

    fun setMessagingEnabled(enabled: Boolean) {
        // This flag decides whether the messaging library generates its token automatically when
        // the app starts.
        FirebaseMessaging.getInstance().isAutoInitEnabled = enabled
    }

    fun initialize(application: Application) {
        // Stored before the channel is created, so that later calls can reach WorkManager and
        // NotificationManager.
        this.application = application
        // Notification channels exist only on API 26 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id comes from the same resource that showNotification reads, so notifications it
            // posts use this channel.
            NotificationChannel(
                AppContextHolder.context?.resources?.getString(R.string.default_notification_channel_id),
                AppContextHolder.context?.resources?.getString(R.string.default_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            ).also { channel ->
                (application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                    channel
                )
            }
        }
    }

    fun refreshToken() {
        // The token arrives asynchronously through the shared listener, and this method returns
        // before the token exists.
        FirebaseInstanceId.getInstance()
            .instanceId.addOnCompleteListener(TokenCompleteListener.instance)
    }
}
