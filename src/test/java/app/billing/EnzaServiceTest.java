/*
 * Runs the suspend functions of EnzaService and TokenPreferenceStore to completion with
 * runBlocking against PlatformApiServer, and checks which error or value each returned Result
 * holds. Per-path status overrides set on the server decide the failure, and the @After hook
 * clears them so later tests get normal answers.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.api.error.MaintenanceException;
import app.api.error.RequestRetryException;
import app.api.error.ResponseException;
import app.testing.AppTest;

import com.github.kittinunf.result.Result;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;

import platform.PlatformApiServer;

/** EnzaService's status mapping and the stored app token rule, against the platform stand-in. */
public class EnzaServiceTest extends AppTest {
    @After
    public void clearServerStatus() {
        PlatformApiServer.start().clearStatus();
    }

    @Test
    public void statusesMapToErrors() throws Exception {
        PlatformApiServer server = PlatformApiServer.start();
        // A 503 on the app token path becomes a MaintenanceException, while a 404 becomes a
        // ResponseException that keeps 404 as its status code.
        server.setStatus(PlatformApiServer.APP_TOKEN_PATH, 503);
        assertTrue(error(issueAppToken()) instanceof MaintenanceException);
        server.setStatus(PlatformApiServer.APP_TOKEN_PATH, 404);
        Object notFound = error(issueAppToken());
        assertTrue(notFound instanceof ResponseException);
        assertEquals(404, ((ResponseException) notFound).getStatusCode());
        // An app token the server never issued makes the user token request fail with a
        // ResponseException.
        assertTrue(error(issueUserToken("unknown")) instanceof ResponseException);
        // With the server stopped the request cannot connect and yields a RequestRetryException;
        // the finally block starts the server again so other tests find it running.
        server.stop();
        try {
            assertTrue(error(issueAppToken()) instanceof RequestRetryException);
        } finally {
            PlatformApiServer.start();
        }
    }

    @Test
    public void storedAppTokenIsUsedWithoutRequest() throws Exception {
        PlatformApiServer server = PlatformApiServer.start();
        TokenPreferenceStore store = new TokenPreferenceStore(context());
        // With nothing stored yet, fetchOrIssue asks the server for a new token, which the
        // server's issued set must contain.
        String issued = (String) ((Result.Success<?>) fetchOrIssue(store)).getValue();
        assertTrue(server.appTokens().contains(issued));
        store.saveToken(issued);
        // After the token is saved, the 503 would turn any request into a failure, so a Success
        // carrying the same token shows the stored value was returned without a request.
        server.setStatus(PlatformApiServer.APP_TOKEN_PATH, 503);
        assertEquals(issued, ((Result.Success<?>) fetchOrIssue(store)).getValue());
        assertEquals(issued, store.get());
    }

    /**
     * A Success here fails the cast with ClassCastException, which fails the test.
     */
    private static Object error(Object result) {
        return ((Result.Failure<?>) result).getError();
    }

    private static Object issueAppToken() throws InterruptedException {
        // The lambda is the suspend block, and its continuation c is passed on to the suspend
        // function.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> EnzaService.INSTANCE.issueAppToken(null, c));
    }

    private static Object issueUserToken(String appToken) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> EnzaService.INSTANCE.issueUserToken(appToken, c));
    }

    private static Object fetchOrIssue(TokenPreferenceStore store) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.fetchOrIssueToken(null, c));
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
