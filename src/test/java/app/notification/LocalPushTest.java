/*
 * Sends local push register and clear URLs through a started app and checks the DailyJob works
 * they leave in WorkManager: their delay, interval and input data, their cancellation, and a
 * notification posted when a work runs. works polls until the expected count of tagged works
 * exists, then reads each WorkSpec off the main thread. Some tests change the default time zone,
 * and restoreZone puts back the zone saved when the test instance was made.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import app.testing.AppTest;
import app.testing.StartedApp;
import app.testing.StartedApp.NativeEvent;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** Local push: the register and clear routes, the works they leave in WorkManager, and a work run. */
public class LocalPushTest extends AppTest {
    private static final long ONE_DAY = TimeUnit.DAYS.toMillis(1);
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The works tagged DailyJob, once count of them are in WorkManager (waits up to 10 s for the enqueue). */
    private static List<WorkSpec> works(StartedApp app, int count) throws Exception {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app.activity());
        // The loop stops on a matching count or on the deadline, then asserts the count, so a
        // timeout fails with the size that was found.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            List<WorkInfo> infos = workManager.getWorkInfosByTag("DailyJob").get();
            if (infos.size() == count || System.currentTimeMillis() > deadline) {
                List<WorkSpec> specs = new ArrayList<>();
                for (WorkInfo info : infos) {
                    // Room refuses the main thread, which the test runs on.
                    specs.add(Executors.newSingleThreadExecutor().submit(() -> workManager.getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString())).get());
                }
                assertEquals(count, specs.size());
                return specs;
            }
            Thread.sleep(50);
        }
    }

    private static NativeEvent register(StartedApp app, String query) {
        // Title and text are fixed and the caller's query is appended; any answer other than 200
        // fails here.
        NativeEvent event = app.send("ninjatribes-en://local_push/register/request?title=Reminder&text=Come%20back&" + query).get(0);
        assertTrue(event.is("local_push/register/response"));
        assertEquals("200", event.status);
        return event;
    }

    @Test
    public void unixTimeSchedulesOneWorkAtThatTime() throws Exception {
        StartedApp app = StartedApp.start();
        // The target is one hour ahead in seconds, so the delay should be close to 3600000 ms and
        // the interval 0, meaning a one-time work.
        long target = System.currentTimeMillis() / 1000 + 3600;
        register(app, "isUnixTime=true&id=7&targetTime=" + target);
        WorkSpec work = works(app, 1).get(0);
        assertEquals(0, work.intervalDuration);
        assertEquals(target * 1000 - System.currentTimeMillis(), work.initialDelay, 5000);
        assertEquals("Reminder", work.input.getString("jp.co.drecom.tt.notification.TTNotificationWorker.title"));
        // The id given in the URL, 7, becomes the id in the work input.
        assertEquals(7, work.input.getInt("jp.co.drecom.tt.notification.TTNotificationWorker.id", 0));
    }

    @Test
    public void pastUnixTimeSchedulesNothing() throws Exception {
        StartedApp app = StartedApp.start();
        // A target one minute in the past schedules nothing; the sleep gives any enqueue time to
        // happen before the zero count is checked.
        register(app, "isUnixTime=true&targetTime=" + (System.currentTimeMillis() / 1000 - 60));
        Thread.sleep(500);
        works(app, 0);
    }

    /** The delay until the next hh:00 in Tokyo, the moment scheduleDailyPush aims at from any zone. */
    private static long untilTokyoHour(int hour) {
        // For hour 9 at 10:30 in Tokyo, 09:00 today is already past, so the next day is used and
        // the delay is 22.5 hours; seconds are zeroed but nanoseconds are not, which the callers'
        // 5 s tolerance absorbs.
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Asia/Tokyo"));
        ZonedDateTime at = now.withHour(hour).withMinute(0).withSecond(0);
        return Duration.between(now, at.isBefore(now) ? at.plusDays(1) : at).toMillis();
    }

    @Test
    public void hourSchedulesOneTimeAndDailyWork() throws Exception {
        // UTC is the default here, yet both works must aim at 9:00 in Tokyo.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        StartedApp app = StartedApp.start();
        register(app, "hour=9&id=3");
        long daily = 0;
        for (WorkSpec work : works(app, 2)) {
            assertEquals(untilTokyoHour(9), work.initialDelay, 5000);
            daily += work.intervalDuration;
        }
        // The intervals sum to exactly one day, so one work repeats daily and the other has no
        // interval.
        assertEquals(ONE_DAY, daily);
    }

    @Test
    public void dailyDelayIsUntilTheHourInTokyoFromEveryZone() throws Exception {
        StartedApp app = StartedApp.start();
        // These zones span offsets from UTC-10 to UTC+14, and each call adds two works, so eight
        // are expected.
        String[] zones = {"Asia/Tokyo", "Asia/Kolkata", "Pacific/Honolulu", "Pacific/Kiritimati"};
        for (String id : zones) {
            TimeZone.setDefault(TimeZone.getTimeZone(id));
            // The presenter method is called directly, after the default zone changes, instead of
            // going through the register route.
            app.fragment().getPresenter().scheduleDailyPush("Reminder", "Come back", 23, 1);
        }
        for (WorkSpec work : works(app, 2 * zones.length)) {
            // Every delay must lie within one day and match the next 23:00 in Tokyo, whatever the
            // default zone was.
            assertTrue(work.initialDelay >= 0 && work.initialDelay <= ONE_DAY);
            assertEquals(untilTokyoHour(23), work.initialDelay, 5000);
        }
    }

    @Test
    public void clearCancelsEveryWork() throws Exception {
        StartedApp app = StartedApp.start();
        // The hour adds two works and the unix time adds one, giving three.
        register(app, "hour=20");
        register(app, "isUnixTime=true&targetTime=" + (System.currentTimeMillis() / 1000 + 600));
        works(app, 3);
        NativeEvent clear = app.send("ninjatribes-en://local_push/clear/request").get(0);
        assertTrue(clear.is("local_push/clear/response"));
        assertEquals("200", clear.status);
        long deadline = System.currentTimeMillis() + 10000;
        List<WorkInfo> infos;
        do {
            Thread.sleep(50);
            infos = WorkManager.getInstance(app.activity()).getWorkInfosByTag("DailyJob").get();
        } while (!infos.stream().allMatch(info -> info.getState() == WorkInfo.State.CANCELLED) && System.currentTimeMillis() < deadline);
        assertEquals(3, infos.stream().filter(info -> info.getState() == WorkInfo.State.CANCELLED).count());
    }

    @Test
    public void aWorkThatRunsPostsTheNotification() throws Exception {
        StartedApp app = StartedApp.start();
        // The work is due two seconds ahead, and its id 5 is the id the notification is looked up
        // by below.
        register(app, "isUnixTime=true&id=5&targetTime=" + (System.currentTimeMillis() / 1000 + 2));
        NotificationManager manager = (NotificationManager) app.activity().getSystemService(Context.NOTIFICATION_SERVICE);
        long deadline = System.currentTimeMillis() + 15000;
        // The loop ends when any notification is posted or fifteen seconds pass; a missing
        // notification then fails on the lookup.
        while (shadowOf(manager).size() == 0 && System.currentTimeMillis() < deadline) {
            // WorkManager waits in real time; its delayed start is a main-looper message.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Notification notification = shadowOf(manager).getNotification(5);
        assertEquals("Reminder", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Come back", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
