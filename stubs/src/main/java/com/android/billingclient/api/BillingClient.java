// Stand-in for the Play billing library's BillingClient (the library is not served here): the calls the
// app makes. d.b.a.a.b_2 answers them from PlayStoreStandIn. a(String) is queryPurchases and
// a(BillingClientStateListener) startConnection under the names some callers use.
package com.android.billingclient.api;

import android.content.Context;

public abstract class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public final void a(BillingClientStateListener listener) {
        startConnection(listener);
    }

    public final Purchase.PurchasesResult a(String skuType) {
        return queryPurchases(skuType);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new d.b.a.a.b_2(context, listener);
        }
    }
}
