// Stand-in for the Play billing library's client implementation (shrunk name b_2; the library is not
// served here). It answers from PlayStoreStandIn; each asynchronous result is posted to the main
// thread. The public fields are the feature flags, the context (e) and the library version (b) that
// app.billing.PurchaseLauncher reads. A paid buy intent's broadcast (PlayStoreStandIn.ACTION_PURCHASE)
// completes the buy: the user is given the purchase, and the listener hears it with an OK result.
package d.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class b_2 extends BillingClient {
    /**
     * What the store supports, as PurchaseLauncher reads it: h subscriptions, i subscription update,
     * k extra buy-intent params, l and o newer buy-intent versions, n offer id tokens, p multi-item
     * buys, q (passed on to the extra params).
     */
    public boolean h, i, k = true, l = true, n, o, p, q;
    public final Context e;
    public final String b = "stand-in";
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private boolean ready;

    public b_2(Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        e.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Purchase purchase = PlayStoreStandIn.own(e, intent.getStringExtra("productId"), Purchase.PurchaseState.PURCHASED);
                listener.onPurchasesUpdated(u.i, Collections.singletonList(purchase));
            }
        }, new IntentFilter(PlayStoreStandIn.ACTION_PURCHASE), Context.RECEIVER_NOT_EXPORTED);
    }

    /** Whether the connection is set up. */
    public boolean b() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainThread.post(() -> listener.onBillingSetupFinished(u.i));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(u.i, PlayStoreStandIn.purchases(e));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> products = PlayStoreStandIn.products(params.getSkusList());
        mainThread.post(() -> listener.a(u.i, products));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult result = PlayStoreStandIn.consume(e, params.getPurchaseToken())
                ? u.i : u.result(PlayStoreStandIn.ITEM_NOT_OWNED, "Item is not owned by the user.");
        mainThread.post(() -> listener.onConsumeResponse(result, params.getPurchaseToken()));
    }

    /** Runs a buy-intent task; the stand-in store answers at once, so the timeout never passes. */
    public <T> Future<T> a(Callable<T> task, long timeoutMillis, Runnable onTimeout) {
        FutureTask<T> future = new FutureTask<>(task);
        future.run();
        return future;
    }

    /** Takes the result of a launch; the caller reports it (the listener hears only what a started buy ends with). */
    public BillingResult a(BillingResult result) {
        return result;
    }
}
