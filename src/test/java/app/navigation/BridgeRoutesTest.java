/*
 * Sends bridge URLs for the store, redirect, finish, device info, track-event and payment routes
 * through a started app, and checks the answer event or the side effect on the activity. Each test
 * starts its own app and reads only the first event a send returns.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import app.testing.AppTest;
import app.testing.StartedApp;
import app.testing.StartedApp.NativeEvent;

import org.junit.Test;

/** Bridge routes that need no outside service, sent through the started app as the page sends them. */
public class BridgeRoutesTest extends AppTest {

    @Test
    public void storeRequestOpensPlayStoreAndAnswers200() {
        StartedApp app = StartedApp.start();
        NativeEvent event = app.send("ninjatribes-en://launch/store/request").get(0);
        assertTrue(event.is("launch/store/response"));
        assertEquals("200", event.status);
        // The store request starts a VIEW intent aimed at the com.android.vending package, read
        // back from the activity's started intents.
        Intent store = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void redirectOpensDestinationAndWithoutOneAnswers500() {
        StartedApp app = StartedApp.start();
        // The whole query string is the destination, with no key, and the app loads it as the next
        // URL.
        app.send("ninjatribes-en://enza/redirect?https://localhost:8443/news");
        assertEquals("https://localhost:8443/news", app.loadedUrl());
        // Without a query the answer comes on the enza/redirect/error route with status 500.
        NativeEvent error = app.send("ninjatribes-en://enza/redirect").get(0);
        assertTrue(error.is("enza/redirect/error"));
        assertEquals("500", error.status);
        assertEquals("Destination URI should be passed as query string.", error.params.optString("message"));
    }

    @Test
    public void finishRequestFinishesTheActivity() {
        StartedApp app = StartedApp.start();
        // The finish route is checked through the activity's finishing state, not through an
        // answer event.
        app.send("ninjatribes-en://application/finish");
        assertTrue(app.activity().isFinishing());
    }

    @Test
    public void deviceInfoAnswersTheAndroidId() {
        StartedApp app = StartedApp.start();
        // The value is written into the settings the app reads, so the answer can be compared with
        // exactly what was written.
        Settings.Secure.putString(app.activity().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f00d4c0ffee42");
        NativeEvent event = app.send("ninjatribes-en://device/device_info/request").get(0);
        assertTrue(event.is("device/device_info/response"));
        assertEquals("200", event.status);
        assertEquals("android_id", event.params.optString("device_id_type"));
        assertEquals("5e1f00d4c0ffee42", event.params.optString("device_id"));
    }

    @Test
    public void trackEventWithoutOrWithUnknownEventAnswers400NamingEvent() {
        StartedApp app = StartedApp.start();
        NativeEvent missing = app.send("ninjatribes-en://adjust/trackevent/request").get(0);
        assertTrue(missing.is("adjust/trackevent/response"));
        assertEquals("400", missing.status);
        // A missing event is shown as "-" in the message, while an unknown event name appears as
        // sent; both answer 400 with the same wording.
        assertEquals("event: -, Parameter [event] is required.", missing.params.optString("message"));
        NativeEvent unknown = app.send("ninjatribes-en://adjust/trackevent/request?event=levelup").get(0);
        assertTrue(unknown.is("adjust/trackevent/response"));
        assertEquals("400", unknown.status);
        assertEquals("event: levelup, Parameter [event] is required.", unknown.params.optString("message"));
    }

    @Test
    public void missingPaymentParametersAnswerOnTheirOwnRoute() {
        StartedApp app = StartedApp.start();
        NativeEvent purchase = app.send("ninjatribes-en://payment/purchase/request").get(0);
        assertTrue(purchase.is("payment/purchase/response"));
        assertEquals("400", purchase.status);
        // Each missing parameter is reported on its own route's response, naming productId or
        // purchaseId.
        assertEquals("Parameter productId is required.", purchase.params.optString("message"));
        NativeEvent finish = app.send("ninjatribes-en://payment/purchase/finish/request").get(0);
        assertTrue(finish.is("payment/purchase/finish/response"));
        assertEquals("400", finish.status);
        assertEquals("Parameter purchaseId is required.", finish.params.optString("message"));
        NativeEvent products = app.send("ninjatribes-en://payment/product/list/request").get(0);
        assertTrue(products.is("payment/product/list/response"));
        // A product list request without productIds answers with an empty products array instead
        // of an error.
        assertEquals(0, products.params.optJSONArray("products").length());
    }
}
