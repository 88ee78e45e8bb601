package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.testing.AppTest;
import app.testing.StartedApp;
import app.testing.StartedApp.NativeEvent;

import org.junit.Test;

/** The notification routes: the token and the auto-init flag, from the started app. */
public class NotificationRoutesTest extends AppTest {

    @Test
    public void tokenRequestAnswersWithTheInstallsToken() throws Exception {
        StartedApp app = StartedApp.start();
        NativeEvent first = app.send("ninjatribes-en://notification/token/request").get(0);
        assertTrue(first.is("notification/token/response"));
        assertEquals("200", first.status);
        String token = first.params.getString("token");
        assertFalse(token.isEmpty());
        NativeEvent second = StartedApp.start().send("ninjatribes-en://notification/token/request").get(0);
        assertEquals(token, second.params.getString("token"));
    }

    @Test
    public void autoInitSetIsAnsweredAndKeptAcrossStarts() throws Exception {
        StartedApp app = StartedApp.start();
        NativeEvent set = app.send("ninjatribes-en://notification/autoinit/set/request?enabled=false").get(0);
        assertTrue(set.is("notification/autoinit/set/response"));
        assertEquals("200", set.status);
        NativeEvent state = StartedApp.start().send("ninjatribes-en://notification/autoinit/state/request").get(0);
        assertTrue(state.is("notification/autoinit/state/response"));
        assertEquals("200", state.status);
        assertFalse(state.params.getBoolean("enabled"));
        app.send("ninjatribes-en://notification/autoinit/set/request?enabled=true");
        assertTrue(app.send("ninjatribes-en://notification/autoinit/state/request").get(0).params.getBoolean("enabled"));
    }
}
