// Stand-in for the Play store behind the billing library (not served here). Products come from the
// catalogue play-store-products.json, looked up by id; an unknown id is left out. It answers unpaid: no
// purchase is owned and a buy ends cancelled by the user. A test's own call to own() gives the user a
// purchase, and one to payNextBuy() lets the next buy of a product be paid: its buy intent is handed out,
// and sending that intent (ProxyBillingActivity does) completes the buy. Both are kept in the app's
// preferences, so each test's app starts with none.
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PlayStoreStandIn {
    public static final int USER_CANCELED = 1;
    public static final int ITEM_NOT_OWNED = 8;
    /** What a paid buy intent broadcasts in the app's package, with the product id as extra "productId". */
    public static final String ACTION_PURCHASE = "com.android.billingclient.api.PlayStoreStandIn.PURCHASE";

    private PlayStoreStandIn() {
    }

    /** Gives the user a purchase of sku in the given state (Purchase.PurchaseState). */
    public static Purchase own(Context context, String sku, int purchaseState) {
        try {
            JSONObject purchase = new JSONObject()
                    .put("orderId", "GPA.STAND-IN." + sku)
                    .put("productId", sku)
                    .put("purchaseToken", "token." + sku)
                    .put("purchaseState", purchaseState);
            prefs(context).edit().putString("token." + sku, purchase.toString()).apply();
            return new Purchase(purchase.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<Purchase> purchases(Context context) {
        List<Purchase> purchases = new ArrayList<>();
        try {
            for (Object json : prefs(context).getAll().values()) {
                purchases.add(new Purchase((String) json, ""));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return purchases;
    }

    /** Removes the purchase with this token; false when the user owns none. */
    public static boolean consume(Context context, String purchaseToken) {
        if (!prefs(context).contains(purchaseToken)) {
            return false;
        }
        prefs(context).edit().remove(purchaseToken).apply();
        return true;
    }

    /** The catalogue's products with these ids, in the order asked. */
    public static List<SkuDetails> products(List<String> skus) {
        List<SkuDetails> products = new ArrayList<>();
        try {
            JSONArray catalogue = new JSONArray(readCatalogue());
            for (String sku : skus) {
                for (int index = 0; index < catalogue.length(); index++) {
                    JSONObject product = catalogue.getJSONObject(index);
                    if (product.getString("productId").equals(sku)) {
                        products.add(new SkuDetails(product.toString()));
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return products;
    }

    /** Lets the next buy of sku be paid (only a test's own call does this). */
    public static void payNextBuy(Context context, String sku) {
        paidBuys(context).edit().putBoolean(sku, true).apply();
    }

    /** The answer to a buy: the buy intent when a test let this buy be paid, else the user cancels. */
    public static Bundle buyIntent(Context context, String sku) {
        Bundle bundle = new Bundle();
        if (paidBuys(context).getBoolean(sku, false)) {
            paidBuys(context).edit().remove(sku).apply();
            Intent purchase = new Intent(ACTION_PURCHASE).setPackage(context.getPackageName()).putExtra("productId", sku);
            bundle.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.OK);
            bundle.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(context, 0, purchase,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            return bundle;
        }
        bundle.putInt("RESPONSE_CODE", USER_CANCELED);
        bundle.putString("DEBUG_MESSAGE", "User canceled the purchase of " + sku + ".");
        return bundle;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("play_store_stand_in", Context.MODE_PRIVATE);
    }

    private static SharedPreferences paidBuys(Context context) {
        return context.getSharedPreferences("play_store_stand_in.paid_buys", Context.MODE_PRIVATE);
    }

    private static String readCatalogue() {
        try (InputStream in = PlayStoreStandIn.class.getResourceAsStream("/play-store-products.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
