/*
 * Fixes the error rules the page depends on: the body toMap builds, which errors are retryable,
 * and how a purchase-cancel code picks its status and detail. It also checks how details are
 * worded, and that maintenance takes its status from the HTTP response and its texts from
 * resources.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.kittinunf.fuel.core.Response;

import java.net.URL;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.api.error.ContentErrorException;
import app.api.error.EventParameterRequiredError;
import app.api.error.FieldRequiredError;
import app.api.error.MaintenanceException;
import app.api.error.PurchaseCancelledException;
import app.api.error.RequestRetryException;
import app.api.error.ServerException;
import app.billing.AppContextHolder;
import app.testing.AppTest;

public class ApiErrorRulesTest extends AppTest {

    @Test
    public void toMapIsTheBodyThePageReceives() {
        Map<String, Object> body = new FieldRequiredError("enabled").toMap();
        // FieldRequiredError is a 400 with an empty title. Since 400 is outside 500 to 599,
        // retryable is false, as ApiErrorDefaults.isRetryable works it out.
        assertEquals(400, body.get("status"));
        assertEquals("", body.get("title"));
        assertEquals("Parameter enabled is required.", body.get("message"));
        assertEquals("Parameter enabled is required.", body.get("detail"));
        assertEquals(false, body.get("retryable"));
    }

    @Test
    public void onlyServerStatusesAreRetryableUnlessTheErrorSaysNever() throws Exception {
        // ServerException's 500 is in the retryable range. MaintenanceException answers false even
        // with a 503 response, so it overrides the status rule.
        assertTrue(new ServerException(new Exception("timeout")).isRetryable());
        assertFalse(new FieldRequiredError("id").isRetryable());
        assertFalse(new RequestRetryException(new Exception("io")).isRetryable());
        assertFalse(new MaintenanceException(new Exception("down"), response(503)).isRetryable());
    }

    @Test
    public void cancelledCodeDecidesStatusAndDetail() {
        // Code 1 gives 520 with a fixed cancel detail. Code 6 gives 503, with the debug message
        // and code joined as "timeout: 6".
        PurchaseCancelledException cancelled = new PurchaseCancelledException("user", 1);
        assertEquals(520, cancelled.getStatusCode());
        assertEquals("Purchase was cancelled by user.", cancelled.getDetail());
        PurchaseCancelledException failed = new PurchaseCancelledException("timeout", 6);
        assertEquals(503, failed.getStatusCode());
        assertEquals("timeout: 6", failed.getDetail());
    }

    @Test
    public void detailsNameStatusCauseAndParameters() {
        // Details read as status, then the cause message; a content error's extra value follows
        // after one more colon.
        assertEquals("500: timeout", new ServerException(new Exception("timeout")).getDetail());
        assertEquals("500: bad token: x", new ContentErrorException(new Exception("bad token"), "x").getDetail());
        assertEquals("event: GDPR, Parameter [adTargetingFlg, analyticsFlg] is required.",
                new EventParameterRequiredError("GDPR", Arrays.asList("adTargetingFlg", "analyticsFlg")).getDetail());
    }

    @Test
    public void maintenanceTakesStatusFromResponseAndTextsFromResources() throws Exception {
        // The title and message come from resources through AppContextHolder.context, so the test
        // sets it first.
        AppContextHolder.context = RuntimeEnvironment.getApplication();
        MaintenanceException maintenance = new MaintenanceException(new Exception("down"), response(503));
        assertEquals(503, maintenance.getStatusCode());
        assertEquals("Maintenance", maintenance.getTitle());
        assertEquals("The server is under maintenance. Please try again later.", maintenance.getUserMessage());
    }

    private static Response response(int status) throws Exception {
        // copy keeps the URL, headers and body of an empty error response and changes only the
        // status.
        Response none = Response.Companion.error(new URL("https://localhost:8443/"));
        return none.copy(none.getUrl(), status, "", none.getHeaders(), 0L, none.body());
    }
}
