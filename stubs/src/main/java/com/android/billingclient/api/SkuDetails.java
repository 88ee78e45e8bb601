// Stand-in for the Play billing library's SkuDetails (the library is not served here): one product of
// the stand-in store's catalogue. a is the product's JSON text, b the parsed object.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String originalJson) throws JSONException {
        this.a = originalJson;
        this.b = new JSONObject(originalJson);
    }

    public String getSku() {
        return b.optString("productId");
    }

    public String getTitle() {
        return b.optString("title");
    }

    public String getPrice() {
        return b.optString("price");
    }

    public long getPriceAmountMicros() {
        return b.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return b.optString("price_currency_code");
    }

    /** The product id. */
    public String a() {
        return getSku();
    }

    /** The product type, "inapp" or "subs". */
    public String b() {
        return b.optString("type");
    }

    /** The package name the product belongs to, empty when the catalogue names none. */
    public String c() {
        return b.optString("packageName");
    }

    /** The details token, empty when the catalogue names none. */
    public String d() {
        return b.optString("skuDetailsToken");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
