/*
 * Drives the payment bridge routes of a started app, with PlayStoreStandIn deciding what is owned
 * or paid, and checks the page event each request or billing callback produces. Most checks send a
 * payment URL with app.send and pass the returned events to only, which asserts there is exactly
 * one and that its route matches. Callbacks that arrive outside a send, such as the proxy activity
 * finishing a buy or a listener called directly, go through run, which keeps only the events
 * recorded after the call. Each test calls StartedApp.start first and sets any ownership itself
 * through PlayStoreStandIn.own or payNextBuy.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.testing.AppTest;
import app.testing.StartedApp;
import app.testing.StartedApp.NativeEvent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The payment requests from the started app, against the Play store stand-in (nothing owned unless a test owns it). */
public class BillingTest extends AppTest {
    private static final String PAYMENT = "ninjatribes-en://payment";

    /**
     * The event list is the assertion message, so a wrong count shows every event that arrived;
     * the returned event is the single one checked.
     */
    private static NativeEvent only(List<NativeEvent> events, String route) {
        assertEquals(events.toString(), 1, events.size());
        assertEquals(route, events.get(0).route.replace("ninjatribes-en://", ""));
        return events.get(0);
    }

    /**
     * The status is compared as a string, such as "520", and the detail is read from the event
     * params, where a missing key makes getString throw.
     */
    private static void assertError(NativeEvent event, String status, String detail) throws Exception {
        assertEquals(status, event.status);
        assertEquals(detail, event.params.getString("detail"));
    }

    /**
     * Lets a test hand a listener any code and message, such as 8 with "Item is not owned by the
     * user.", without running a real billing flow.
     */
    private static BillingResult result(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.a = responseCode;
        result.b = debugMessage;
        return result;
    }

    /** Runs a call on the main thread as a billing result does, and returns the page events it led to. */
    private static List<NativeEvent> run(StartedApp app, Runnable call) {
        // The count is taken before the call so that events from earlier sends in the same app are
        // left out of the result.
        int before = app.events().size();
        call.run();
        // Idling the main looper runs the posted answer, so its event is recorded before the list
        // is sliced.
        app.idle();
        List<NativeEvent> events = app.events();
        // subList is a view of the list events() returned, starting at the first event this call
        // added.
        return events.subList(before, events.size());
    }

    @Test
    public void productListAnswersTheKnownProducts() throws Exception {
        StartedApp app = StartedApp.start();
        // Of the three requested ids the unknown one is dropped, so two products come back, in
        // request order, with gem_pack_euro second.
        NativeEvent event = only(app.send(PAYMENT + "/product/list/request?productIds=gem_pack_small,no_such_pack,gem_pack_euro"),
                "payment/product/list/response");
        assertEquals("200", event.status);
        JSONArray products = event.params.getJSONArray("products");
        assertEquals(2, products.length());
        JSONObject small = products.getJSONObject(0);
        assertEquals("gem_pack_small", small.getString("productId"));
        assertEquals("Small gem pack", small.getString("productName"));
        // A delta of 0 requires the exact price.
        assertEquals(0.99, small.getDouble("price"), 0);
        assertEquals("$0.99", small.getString("localizedPrice"));
        assertEquals("USD", small.getString("currencyCode"));
        assertEquals("gem_pack_euro", products.getJSONObject(1).getString("productId"));
        assertEquals(4.99, products.getJSONObject(1).getDouble("price"), 0);
        assertEquals("EUR", products.getJSONObject(1).getString("currencyCode"));
    }

    @Test
    public void purchaseEndsCancelledOrUnknown() throws Exception {
        StartedApp app = StartedApp.start();
        // With no buy armed, a known product ends as cancelled (520); an unknown product ends with
        // 503 and the detail "skuDetailsList is empty.: -1", which is a message, a colon, and -1
        // as the code.
        assertError(only(app.send(PAYMENT + "/purchase/request?productId=gem_pack_small"), "payment/purchase/response"),
                "520", "Purchase was cancelled by user.");
        assertError(only(app.send(PAYMENT + "/purchase/request?productId=no_such_pack"), "payment/purchase/response"),
                "503", "skuDetailsList is empty.: -1");
    }

    @Test
    public void paidPurchaseReachesThePageThenListsAndFinishes() throws Exception {
        StartedApp app = StartedApp.start();
        // payNextBuy arms one paid buy, and the send itself returns no event because the answer
        // waits for the proxy activity.
        PlayStoreStandIn.payNextBuy(app.activity(), "gem_pack_small");
        assertEquals(0, app.send(PAYMENT + "/purchase/request?productId=gem_pack_small").size());
        // The intent the app started is replayed by building ProxyBillingActivity from it inside
        // run, so the purchase answer is captured after the activity finishes.
        Intent proxy = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxy.getComponent().getClassName());
        NativeEvent event = only(run(app, () -> Robolectric.buildActivity(ProxyBillingActivity.class, proxy).setup()),
                "payment/purchase/response");
        assertEquals("200", event.status);
        JSONObject purchase = event.params.getJSONObject("purchase");
        JSONObject receipt = new JSONObject(purchase.getString("receipt"));
        assertEquals("gem_pack_small", purchase.getString("productId"));
        // purchaseId must equal the orderId inside the receipt JSON, and the signature is expected
        // to be empty.
        assertEquals(receipt.getString("orderId"), purchase.getString("purchaseId"));
        assertEquals("gem_pack_small", receipt.getString("productId"));
        assertEquals("", purchase.getString("signature"));
        // countryCode is compared with the JVM's default locale country.
        assertEquals(Locale.getDefault().getCountry(), purchase.getString("countryCode"));
        assertEquals("gem_pack_small", only(app.send(PAYMENT + "/purchase/list/request"), "payment/purchase/list/response")
                .params.getJSONArray("purchases").getJSONObject(0).getString("productId"));
        // Finishing by the product id succeeds here, and since payNextBuy covered only one buy,
        // the next request for the same product ends as cancelled again.
        assertEquals("200", only(app.send(PAYMENT + "/purchase/finish/request?purchaseId=gem_pack_small"),
                "payment/purchase/finish/response").status);
        assertError(only(app.send(PAYMENT + "/purchase/request?productId=gem_pack_small"), "payment/purchase/response"),
                "520", "Purchase was cancelled by user.");
    }

    @Test
    public void purchasesUpdatedAnswersAFailureOnce() throws Exception {
        StartedApp app = StartedApp.start();
        // The repository is the billingClient field of the presenter, so its listener reaches the
        // same page as a real billing callback would.
        BillingRepository repository = app.fragment().getPresenter().billingClient;
        String route = "payment/purchase/response";
        // Code 1 maps to 520; code 0 with a null purchase list still fails, with 503 and the
        // detail "no purchases: 0".
        assertError(only(run(app, () -> repository.onPurchasesUpdated(result(1, "canceled"), null)), route),
                "520", "Purchase was cancelled by user.");
        assertError(only(run(app, () -> repository.onPurchasesUpdated(result(0, "no purchases"), null)), route),
                "503", "no purchases: 0");
    }

    @Test
    public void purchaseFinishConsumesOnlyAnOwnedPurchase() throws Exception {
        StartedApp app = StartedApp.start();
        // With nothing owned the finish answers 404 and the detail names the requested id.
        assertError(only(app.send(PAYMENT + "/purchase/finish/request?purchaseId=gem_pack_small"),
                "payment/purchase/finish/response"), "404", "Purchase gem_pack_small is not found.");
        // A PENDING purchase cannot be finished either, so this also answers 404.
        PlayStoreStandIn.own(app.activity(), "gem_pack_large", Purchase.PurchaseState.PENDING);
        assertEquals("404", only(app.send(PAYMENT + "/purchase/finish/request?purchaseId=gem_pack_large"),
                "payment/purchase/finish/response").status);

        PlayStoreStandIn.own(app.activity(), "gem_pack_small", Purchase.PurchaseState.PURCHASED);
        NativeEvent event = only(app.send(PAYMENT + "/purchase/finish/request?purchaseId=gem_pack_small"),
                "payment/purchase/finish/response");
        assertEquals("200", event.status);
        // After a successful finish the purchase is no longer owned, so a second finish of the
        // same id answers 404.
        assertEquals("404", only(app.send(PAYMENT + "/purchase/finish/request?purchaseId=gem_pack_small"),
                "payment/purchase/finish/response").status);
    }

    @Test
    public void purchaseListAnswersThePurchasedOnes() throws Exception {
        StartedApp app = StartedApp.start();
        NativeEvent event = only(app.send(PAYMENT + "/purchase/list/request"), "payment/purchase/list/response");
        assertEquals("200", event.status);
        // With nothing owned the answer is 200 with an empty purchases array, not an error.
        assertEquals(0, event.params.getJSONArray("purchases").length());

        PlayStoreStandIn.own(app.activity(), "gem_pack_small", Purchase.PurchaseState.PURCHASED);
        PlayStoreStandIn.own(app.activity(), "gem_pack_large", Purchase.PurchaseState.PENDING);
        JSONArray purchases = only(app.send(PAYMENT + "/purchase/list/request"), "payment/purchase/list/response")
                .params.getJSONArray("purchases");
        // Of the two owned items only the PURCHASED one is listed; the PENDING one is left out.
        assertEquals(1, purchases.length());
        assertEquals("gem_pack_small", purchases.getJSONObject(0).getString("productId"));
    }

    @Test
    public void purchaseLauncherReportsEachFailureCode() throws Exception {
        StartedApp app = StartedApp.start();
        // The launcher wraps a PurchaseFlowLauncher built on the presenter's repository and the
        // started activity, so its answers reach the same page.
        PurchaseLauncher launcher = new PurchaseLauncher(
                new PurchaseFlowLauncher(app.fragment().getPresenter().billingClient, app.activity()));
        String route = "payment/purchase/response";
        // Code 1 gives 520, code 2 gives 503 with "Service unavailable: 2", and code 0 with an
        // empty list gives the same -1 detail as an unknown product.
        assertError(only(run(app, () -> launcher.a(result(1, "canceled"), null)), route),
                "520", "Purchase was cancelled by user.");
        assertError(only(run(app, () -> launcher.a(result(2, "Service unavailable"), null)), route),
                "503", "Service unavailable: 2");
        assertError(only(run(app, () -> launcher.a(result(0, ""), Collections.emptyList())), route),
                "503", "skuDetailsList is empty.: -1");
    }

    @Test
    public void purchaseConsumerAnswersByResponseCode() throws Exception {
        StartedApp app = StartedApp.start();
        BillingRepository repository = app.fragment().getPresenter().billingClient;
        String route = "payment/purchase/finish/response";
        // A new PurchaseConsumer is made from the repository for each call; code 0 answers 200 on
        // the finish route, and code 8 answers 503 with the message and code joined by a colon.
        assertEquals("200", only(run(app, () -> repository.new PurchaseConsumer()
                .onConsumeResponse(result(0, ""), "token")), route).status);
        assertError(only(run(app, () -> repository.new PurchaseConsumer()
                .onConsumeResponse(result(8, "Item is not owned by the user."), "token")), route),
                "503", "Item is not owned by the user.: 8");
    }
}
