package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.api.error.ServerException;
import app.billing.AdTrackerInfo;
import app.billing.AdjustTracker;
import app.testing.AppTest;
import app.testing.StartedApp;

import com.github.kittinunf.result.Result;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;

/** The ad attribution start step: Adjust's attribution within five seconds, or a failure. */
public class AdTrackingTest extends AppTest {

    @Test
    public void startStepHandsTheAttributionOn() {
        StartedApp app = StartedApp.start();
        AtomicReference<AdTrackerInfo> handed = new AtomicReference<>();
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) ->
            AdTrackingCoroutineKt.AdTrackingCoroutine(app.fragment().getPresenter(), info -> { handed.set(info); return Unit.INSTANCE; }, continuation));
        for (int i = 0; i < 10 && handed.get() == null; i++) {
            app.idle();
        }
        assertNotNull(handed.get());
        assertEquals(32, handed.get().adid.length());
        assertEquals("Organic", handed.get().trackerName);
    }

    @Test
    public void noAttributionWithinFiveSecondsIsAServerError() throws Exception {
        AdjustTracker.INSTANCE.getAttribution().poll();
        long started = System.currentTimeMillis();
        // The main looper stays blocked, so the attribution Adjust posts to it never arrives.
        Result<?, ?> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new AdTrackingReceiver().receiveAdTrackingData(continuation));
        assertTrue(System.currentTimeMillis() - started >= 5000);
        assertTrue(((Result.Failure<?>) result).getError() instanceof ServerException);
    }
}
