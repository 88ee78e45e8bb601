/*
 * Robolectric tests that start the app through StartedApp and check what the start brings: the web
 * view and its client, the push question, the default page load, the back-key event, login in a
 * custom tab, the load-error dialog, the HTTP auth answer and the crash-report question.
 * Preferences and files written by one start stay for the next start in the same test. That is why
 * a second StartedApp.start() can check that a stored answer or a kept report changes what is
 * shown.
 */
package jp.co.drecom.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.notification.NotificationHelper;
import app.push.confirm.PushConfirmationState;
import app.testing.AppTest;
import app.testing.StartedApp;
import app.web.AppWebViewClient;

import com.bandainamcoent.nxb_nt_en.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The start: each test starts the app from TTAppActivity. */
public class StartTest extends AppTest {

    @Test
    public void startShowsWebViewAndPushQuestionAndLoadsTheGame() {
        StartedApp app = StartedApp.start();
        assertTrue(app.webView() instanceof WebView);
        assertTrue(shadowOf(app.webView()).getWebViewClient() instanceof AppWebViewClient);
        AlertDialog question = app.dialogTitled(app.activity().getString(R.string.push_confirmation_dialog_title));
        assertNotNull(question);
        assertEquals("Allow", StartedApp.button(question, AlertDialog.BUTTON_POSITIVE).toString());
        // awaitLoad waits for the first load and returns its URL, which must be the
        // app_default_url resource.
        assertEquals(app.activity().getString(R.string.app_default_url), app.awaitLoad());
    }

    @Test
    public void pushAnswerIsStoredAndNotAskedAgain() {
        StartedApp app = StartedApp.start();
        String title = app.activity().getString(R.string.push_confirmation_dialog_title);
        app.click(app.dialogTitled(title), AlertDialog.BUTTON_POSITIVE);
        // The answer is kept under "PUSH_NOTIFICATION_CONFIRMATION" in the activity's private
        // preferences. The default 0 is returned when nothing was stored, so this fails unless the
        // click saved the ALLOWED code.
        assertEquals(PushConfirmationState.ALLOWED.code, app.activity().getPreferences(Context.MODE_PRIVATE).getInt("PUSH_NOTIFICATION_CONFIRMATION", 0));
        assertTrue(NotificationHelper.INSTANCE.isMessagingEnabled());
        // A fresh start reads the stored answer, so the question must not appear again.
        assertNull(StartedApp.start().dialogTitled(title));
    }

    @Test
    public void backKeyReachesThePageAndLoginOpensInACustomTab() {
        StartedApp app = StartedApp.start();
        app.activity().onBackPressed();
        // The back key is not handled natively here; the test waits until it reaches the page as
        // the event "application/back".
        app.awaitEvent("application/back");
        // send hands the URL to the web view client as the page would. The login URL must come out
        // as a started activity whose data is that URL.
        app.send("https://localhost:8443/login");
        Intent tab = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals("https://localhost:8443/login", String.valueOf(tab.getData()));
    }

    @Test
    public void loadErrorAsksAndRetryLoadsAgain() {
        StartedApp app = StartedApp.start();
        // Only the request URL feeds the message; the error argument is null.
        shadowOf(app.webView()).getWebViewClient().onReceivedError(app.webView(), StartedApp.request("https://localhost:8443/game"), null);
        AlertDialog dialog = app.dialog();
        assertEquals("Loading page was failed: https://localhost:8443/game", StartedApp.message(dialog).toString());
        // Loads are counted before the click, so the retry shows as exactly one more load of the
        // failed URL.
        int loads = app.loadedUrls().size();
        app.click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(loads + 1, app.loadedUrls().size());
        assertEquals("https://localhost:8443/game", app.loadedUrl());
    }

    @Test
    public void httpAuthAnswersOnlyTheGameHost() {
        StartedApp app = StartedApp.start();
        List<String> answers = new ArrayList<>();
        // The handler records each answer, so the order of the two requests below can be checked.
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String user, String password) {
                answers.add("proceed " + user);
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        WebViewClient client = shadowOf(app.webView()).getWebViewClient();
        client.onReceivedHttpAuthRequest(app.webView(), handler, "localhost", "game");
        client.onReceivedHttpAuthRequest(app.webView(), handler, "other.example", "game");
        // localhost gets proceed with the user "example_user"; the other host gets cancel.
        assertEquals(Arrays.asList("proceed example_user", "cancel"), answers);
    }

    @Test
    public void keptCrashReportIsAskedAboutAndEachButtonActsOnIt() throws Exception {
        StartedApp app = StartedApp.start();
        String title = app.activity().getString(R.string.crash_confirmation_dialog_title);
        File report = new File(app.activity().getFilesDir(), "crash_report.txt");
        File sent = new File(app.activity().getFilesDir(), "crash_reports_sent");
        // Without a kept crash no question is shown.
        assertNull(app.dialogTitled(title));

        StartedApp.crash(new RuntimeException("boom"));
        app = StartedApp.start();
        // The negative button drops the report without a toast.
        app.click(app.dialogTitled(title), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(report.exists());
        assertEquals(0, app.toastCount());

        StartedApp.crash(new RuntimeException("boom"));
        // A plain file at the "crash_reports_sent" path makes the send fail. The failed toast is
        // shown and the report is kept.
        assertTrue(sent.createNewFile());
        app = StartedApp.start();
        app.click(app.dialogTitled(title), AlertDialog.BUTTON_POSITIVE);
        assertEquals(app.activity().getString(R.string.crash_sent_failed), app.latestToast());
        assertTrue(report.exists());

        // With the path free, the send succeeds. The toast count of 2 holds the failed toast and
        // this one, and the report becomes the only entry of "crash_reports_sent".
        assertTrue(sent.delete());
        app = StartedApp.start();
        app.click(app.dialogTitled(title), AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, app.toastCount());
        assertEquals(app.activity().getString(R.string.crash_sent_succeeded), app.latestToast());
        assertFalse(report.exists());
        assertEquals(1, sent.list().length);

        StartedApp.crash(new RuntimeException("boom"));
        app = StartedApp.start();
        // The neutral button also adds the report to "crash_reports_sent", giving 2 entries.
        app.click(app.dialogTitled(title), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(2, sent.list().length);

        StartedApp.crash(new RuntimeException("boom"));
        app = StartedApp.start();
        // After the neutral answer, a later crash is sent at start without asking, which makes 3
        // entries.
        assertNull(app.dialogTitled(title));
        assertEquals(3, sent.list().length);
    }
}
