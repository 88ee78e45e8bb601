/*
 * Checks the parameter rules of the track-event route for purchase and GDPR events and of the
 * local push register route, sending URLs through a started app and reading the first answer
 * event. Rejections are compared against the full 400 message, which lists the missing or invalid
 * parameter names, and registrations are checked through the WorkManager works they add, found by
 * diffing the unfinished DailyJob works before and after the send.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import app.testing.AppTest;
import app.testing.StartedApp;
import app.testing.StartedApp.NativeEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The parameter rules of NavigationMap (purchase and GDPR events) and of LocalPushRegisterAction, through the started app. */
public class ParameterRulesTest extends AppTest {
    /**
     * The URL ends at "event=" so each check appends the event name followed by its own
     * parameters.
     */
    private static final String TRACK = "ninjatribes-en://adjust/trackevent/request?event=";
    /**
     * Keys in the work input data are this prefix followed by id, title or message.
     */
    private static final String WORKER = "jp.co.drecom.tt.notification.TTNotificationWorker.";

    @Test
    public void purchaseEventNamesMissingParametersInCheckOrder() {
        StartedApp app = StartedApp.start();
        // With all three missing, names appear in the fixed order price, currencyCode, purchaseId.
        assertRejected(app, TRACK + "purchase", "purchase", "price, currencyCode, purchaseId");
        // A price of 0 counts as invalid, so it is listed with the missing currencyCode while the
        // present purchaseId is not.
        assertRejected(app, TRACK + "purchase&price=0&purchaseId=p1", "purchase", "price, currencyCode");
        // A negative price and a non-numeric price (below) are both rejected as price alone.
        assertRejected(app, TRACK + "purchase&price=-1&currencyCode=USD&purchaseId=p1", "purchase", "price");
        assertRejected(app, TRACK + "purchase&price=1.5&currencyCode=USD", "purchase", "purchaseId");
        assertRejected(app, TRACK + "purchase&price=abc&currencyCode=USD&purchaseId=p1", "purchase", "price");
        assertAccepted(app, TRACK + "purchase&price=1.5&currencyCode=USD&purchaseId=p1", "purchase");
    }

    @Test
    public void gdprEventIsRejectedWhenEitherFlagIsNotZeroOrOne() {
        StartedApp app = StartedApp.start();
        assertRejected(app, TRACK + "GDPR", "GDPR", "adTargetingFlg, analyticsFlg");
        // Only 0 and 1 pass, so "true" and "2" are both rejected, as is "yes" further down.
        assertRejected(app, TRACK + "GDPR&adTargetingFlg=true&analyticsFlg=2", "GDPR", "adTargetingFlg, analyticsFlg");
        assertAccepted(app, TRACK + "GDPR&adTargetingFlg=0&analyticsFlg=1", "GDPR");
        assertRejected(app, TRACK + "GDPR&adTargetingFlg=1&analyticsFlg=yes", "GDPR", "analyticsFlg");
        // Only the absent flag is named when the other is valid.
        assertRejected(app, TRACK + "GDPR&analyticsFlg=0", "GDPR", "adTargetingFlg");
    }

    @Test
    public void localPushParsesUnixTimeAsLongAndHourAsInt() throws Exception {
        StartedApp app = StartedApp.start();
        String register = "ninjatribes-en://local_push/register/request?title=Raid&text=Boss+is+back";
        // 3000000000 is larger than the int maximum of 2147483647, so a successful schedule shows
        // the time is read as a long.
        List<WorkSpec> unix = scheduled(app, register + "&isUnixTime=true&targetTime=3000000000");
        assertEquals(1, unix.size());
        assertFalse(unix.get(0).isPeriodic());
        // Without an id parameter the unix-time work gets id 1, and text arrives as the message
        // key with "+" decoded to a space.
        assertEquals(1, unix.get(0).input.getInt(WORKER + "id", -1));
        assertEquals("Raid", unix.get(0).input.getString(WORKER + "title"));
        assertEquals("Boss is back", unix.get(0).input.getString(WORKER + "message"));
        // The delay must be within a minute of 3000000000 seconds, taken as milliseconds, minus
        // now.
        assertTrue(Math.abs(3000000000000L - System.currentTimeMillis() - unix.get(0).initialDelay) < 60000);

        List<WorkSpec> daily = scheduled(app, register + "&hour=9");
        // An hour registers two works, exactly one of them periodic, both with id 0 and a first
        // delay of at most one day.
        assertEquals(2, daily.size());
        assertTrue(daily.get(0).isPeriodic() != daily.get(1).isPeriodic());
        for (WorkSpec spec : daily) {
            assertEquals(0, spec.input.getInt(WORKER + "id", -1));
            assertTrue(spec.initialDelay <= TimeUnit.DAYS.toMillis(1));
        }
        // A targetTime without isUnixTime is accepted when an id is given, and that id reaches the
        // work input.
        assertEquals(7, scheduled(app, register + "&targetTime=9&id=7").get(0).input.getInt(WORKER + "id", -1));
        // The same large targetTime without isUnixTime=true is rejected with 400 on the register
        // route.
        NativeEvent rejected = app.send(register + "&targetTime=3000000000").get(0);
        assertTrue(rejected.is("local_push/register/response"));
        assertEquals("400", rejected.status);
        assertEquals("Parameter targetTime, hour or id is required.", rejected.params.optString("message"));
    }

    private static void assertRejected(StartedApp app, String url, String event, String names) {
        NativeEvent answer = app.send(url).get(0);
        assertTrue(answer.is("adjust/trackevent/response"));
        assertEquals("400", answer.status);
        // The message has the form "event: <name>, Parameter [<names>] is required.".
        assertEquals("event: " + event + ", Parameter [" + names + "] is required.", answer.params.optString("message"));
    }

    private static void assertAccepted(StartedApp app, String url, String event) {
        NativeEvent answer = app.send(url).get(0);
        assertTrue(answer.is("adjust/trackevent/response"));
        assertEquals("200", answer.status);
        assertEquals(event, answer.params.optString("event"));
    }

    /** Sends url, checks the 200 answer, and returns the notification work it added. */
    private static List<WorkSpec> scheduled(StartedApp app, String url) throws Exception {
        // The snapshot taken before the send keeps works added by earlier sends in the same app
        // out of the result.
        Set<String> before = unfinished(app);
        NativeEvent answer = app.send(url).get(0);
        assertTrue(answer.is("local_push/register/response"));
        assertEquals("200", answer.status);
        // The DAO is read off the test thread through the common pool, and the list order follows
        // the hash set, so callers must not rely on which work comes first.
        WorkSpecDao dao = WorkManagerImpl.getInstance(app.activity()).getWorkDatabase().workSpecDao();
        List<WorkSpec> added = new ArrayList<>();
        for (String id : unfinished(app)) {
            if (!before.contains(id)) {
                added.add(CompletableFuture.supplyAsync(() -> dao.getWorkSpec(id)).get());
            }
        }
        return added;
    }

    private static Set<String> unfinished(StartedApp app) throws Exception {
        Set<String> ids = new HashSet<>();
        // Finished or cancelled works are skipped, so only works still waiting or running count.
        for (WorkInfo info : WorkManager.getInstance(app.activity()).getWorkInfosByTag("DailyJob").get()) {
            if (!info.getState().isFinished()) {
                ids.add(info.getId().toString());
            }
        }
        return ids;
    }
}
