// Stand-in for the Play billing library's Purchase (the library is not served here): one purchase the
// stand-in store holds, described by its JSON text.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    /** The purchase state. */
    public int b() {
        return getPurchaseState();
    }

    /** The product id. */
    public String d() {
        return getSku();
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    /** a is the purchase list, b the result of the query. */
    public static final class PurchasesResult {
        public final List<Purchase> a;
        public final BillingResult b;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.a = purchasesList;
            this.b = billingResult;
        }

        public BillingResult getBillingResult() {
            return b;
        }

        public List<Purchase> getPurchasesList() {
            return a;
        }
    }
}
