package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.testing.AppTest;
import app.testing.StartedApp;
import app.testing.StartedApp.NativeEvent;

import org.junit.Test;

/** The adjust routes: the app user id and the tracked events, from the started app. */
public class AdjustRoutesTest extends AppTest {

    private static void assertAnswer(NativeEvent event, String route) {
        assertTrue(event.toString(), event.is(route));
        assertEquals("200", event.status);
    }

    @Test
    public void appUserIdAddAndRemoveAreAnswered() {
        StartedApp app = StartedApp.start();
        assertAnswer(app.send("ninjatribes-en://adjust/appuserid/add/request?appUserId=u-42").get(0), "adjust/appuserid/add/response");
        assertAnswer(app.send("ninjatribes-en://adjust/appuserid/remove/request").get(0), "adjust/appuserid/remove/response");
    }

    @Test
    public void purchaseTutorialAndGdprEventsAreAnsweredWithTheirEvent() throws Exception {
        StartedApp app = StartedApp.start();
        String[] queries = {"event=purchase&price=1.99&currencyCode=USD&purchaseId=GPA.1", "event=tutorial", "event=GDPR&adTargetingFlg=1&analyticsFlg=0"};
        for (String query : queries) {
            NativeEvent event = app.send("ninjatribes-en://adjust/trackevent/request?" + query).get(0);
            assertAnswer(event, "adjust/trackevent/response");
            assertEquals(query.split("[=&]")[1], event.params.getString("event"));
        }
    }
}
