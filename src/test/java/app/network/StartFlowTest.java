/*
 * Runs the start flow of a started app against PlatformApiServer (version check, app token, user
 * token, then the game URL) and checks the stored tokens, the cookie and the failure dialogs.
 * awaitGame and awaitDialog idle the main looper until the game URL loads or a titled dialog
 * shows, failing after StartedApp.TIMEOUT_MS. Status overrides set on the server before a start
 * choose which step fails, and the @After hook clears them.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.CookieManager;

import org.robolectric.RuntimeEnvironment;

import app.billing.PrefKey;
import app.billing.StringHolder;
import app.billing.TokenPreferenceStore;
import app.testing.AppTest;
import app.testing.StartedApp;

import com.bandainamcoent.nxb_nt_en.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import platform.PlatformApiServer;

/** The start flow through the started app: version check, app token, user token, game URL; failures and retries. */
public class StartFlowTest extends AppTest {
    private static final String GAME_URL = "https://localhost:8443/game";

    @After
    public void clearServerStatus() {
        PlatformApiServer.start().clearStatus();
    }

    @Test
    public void startOpensGameWithTokensAndSecondStartReusesAppToken() throws Exception {
        // After the first start the app token stored in preferences must be one the server issued,
        // and the user token the server gave for it must be both in the presenter's token holder
        // and in the user_token cookie for localhost.
        StartedApp app = awaitGame(StartedApp.start());
        String appToken = storedAppToken();
        assertTrue(app.server.appTokens().contains(appToken));
        String userToken = app.server.userTokens().get(appToken);
        assertEquals(userToken, ((StringHolder) app.fragment().getPresenter().getTokenRepository()).value);
        assertEquals("user_token=" + userToken, CookieManager.getInstance().getCookie("localhost"));
        JSONObject check = app.send("ninjatribes-en://application/version_check/request").get(0).params.getJSONObject("result");
        // The version check answer is compared as exact JSON text, so key order and the required
        // version must match.
        assertEquals("{\"app_review\":false,\"need_update\":false,\"required_version\":\"1.2.1\"}", check.toString());

        // A second start must reuse the stored app token, so the server's issued count stays the
        // same.
        int issued = app.server.appTokens().size();
        awaitGame(StartedApp.start());
        assertEquals(appToken, storedAppToken());
        assertEquals(issued, app.server.appTokens().size());
    }

    @Test
    public void maintenanceShowsItsDialogAndRetryStartsAgain() {
        // The 503 is set before the start so the app token step fails and the maintenance dialog
        // appears.
        PlatformApiServer.start().setStatus(PlatformApiServer.APP_TOKEN_PATH, 503);
        StartedApp app = StartedApp.start();
        AlertDialog dialog = awaitDialog(app, text(R.string.maintenance_alert_title));
        assertEquals(text(R.string.maintenance_alert_description), StartedApp.message(dialog));
        // The status is cleared before the negative button is pressed, so the retry it triggers
        // runs the flow through to the game.
        app.server.clearStatus();
        app.click(dialog, AlertDialog.BUTTON_NEGATIVE);
        awaitGame(app);
    }

    @Test
    public void otherStatusShowsTheErrorTextAndRetryStartsAgain() {
        // A 404 on the user token or version check step shows a dialog with an empty title and a
        // message starting with "404: "; each path gets its own started app.
        for (String path : new String[] {PlatformApiServer.USER_TOKEN_PATH, PlatformApiServer.VERSION_CHECK_PATH}) {
            PlatformApiServer.start().setStatus(path, 404);
            StartedApp app = StartedApp.start();
            AlertDialog dialog = awaitDialog(app, "");
            assertTrue(StartedApp.message(dialog).toString().startsWith("404: "));
            app.server.clearStatus();
            app.click(dialog, AlertDialog.BUTTON_NEGATIVE);
            awaitGame(app);
        }
    }

    private static StartedApp awaitGame(StartedApp app) {
        long deadline = System.currentTimeMillis() + StartedApp.TIMEOUT_MS;
        while (!app.loadedUrls().contains(GAME_URL)) {
            assertTrue("game URL not opened; loaded " + app.loadedUrls(), System.currentTimeMillis() < deadline);
            // Each idle lets posted work run before the URL list is checked again.
            app.idle();
        }
        return app;
    }

    private static AlertDialog awaitDialog(StartedApp app, String title) {
        long deadline = System.currentTimeMillis() + StartedApp.TIMEOUT_MS;
        while (app.dialogTitled(title) == null) {
            assertTrue("no dialog titled '" + title + "'", System.currentTimeMillis() < deadline);
            app.idle();
        }
        // The dialog is looked up a second time because the loop keeps only the null test.
        return app.dialogTitled(title);
    }

    private static String storedAppToken() {
        // The token is read straight from the preferences under the APP_TOKEN key name, bypassing
        // the store's own getters.
        return new TokenPreferenceStore(context()).prefs.getString(PrefKey.APP_TOKEN.name(), null);
    }

    private static String text(int id) {
        return context().getString(id);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
