/*
 * Handles the reply to an SKU details query by starting a purchase for the first returned SKU. A
 * non-zero reply code, an empty or null list, or a failed launch is posted to host.client's
 * purchase data as a BillingData.Failure wrapping a PurchaseCancelledException. A successful
 * launch starts ProxyBillingActivity from host.activity with the pending buy intent. Along the way
 * it builds purchase parameters, checks client fields, fills an extras Bundle, and waits up to
 * five seconds for the buy-intent request.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.api.error.PurchaseCancelledException;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import d.b.a.a.H;
import d.b.a.a.I;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SKU 詳細の取得結果を受け取り、最初の SKU で購入フローを起動する。
 */
public final class PurchaseLauncher implements SkuDetailsResponseListener
{
    /**
     * Provides both the connection whose purchase data receives failures and the activity that
     * starts the purchase screen.
     */
    public final PurchaseFlowLauncher host;

    @Override
    public final void a(BillingResult billingResult,
                        List<SkuDetails> skuDetailsList)
    {
        if (billingResult == null) {
            Intrinsics.checkParameterIsNotNull(billingResult, "billingResult");
            throw null;
        }

        // Assigned on every path that reaches the final check after the labelled blocks. The
        // labelled breaks decide whether it is also passed to billingClient.a.
        BillingResult result;

        // A non-zero billingResult.a skips the purchase and forwards b and a into the exception.
        if (billingResult.a != 0)
        {
            host.client.getPurchaseData().postValue(
                new BillingData.Failure(
                    new PurchaseCancelledException(
                        billingResult.b, billingResult.a)));
        }
        else if (!(skuDetailsList != null ? (Collection)skuDetailsList : (Collection)EmptyList.INSTANCE)
                    .isEmpty())
        {
            // The emptiness test above treats a null list as empty, so first() only sees a
            // non-empty list. Only this first SKU is bought, and any others are ignored.
            SkuDetails skuDetails = CollectionsKt
                .first(skuDetailsList);

            // 購入フローのパラメータを組み立てる
            ArrayList<SkuDetails> skuDetailsParams = new ArrayList<>();
            // With a single entry, only the null check below can throw. The type and package
            // checks run only when the list holds more than one SKU.
            skuDetailsParams.add(skuDetails);
            if (skuDetailsParams.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            int paramCount = skuDetailsParams.size();
            for (int index = 0; index < paramCount; index++) {
                if (skuDetailsParams.get(index) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            // Every SKU must match the first entry's firstType and c() value, unless either side's
            // b() is play_pass_subs, which exempts that pair from both checks. Index 0 compares
            // the first entry with itself and always passes.
            if (skuDetailsParams.size() > 1) {
                SkuDetails firstParam = skuDetailsParams.get(0);
                String firstType = firstParam.b();
                int typeCount = skuDetailsParams.size();
                for (int index = 0; index < typeCount; index++) {
                    SkuDetails otherParam = skuDetailsParams.get(index);
                    if (!firstType.equals("play_pass_subs")
                            && !otherParam.b().equals("play_pass_subs")
                            && !firstType.equals(otherParam.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String firstPackage = firstParam.c();
                int packageCount = skuDetailsParams.size();
                for (int index = 0; index < packageCount; index++) {
                    SkuDetails otherParam = skuDetailsParams.get(index);
                    if (!firstType.equals("play_pass_subs")
                            && !otherParam.b().equals("play_pass_subs")
                            && !firstPackage.equals(otherParam.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            // Field a is true when the first SKU's c() is non-empty. With b, c, d and e null, f
            // zero and h false, hasExtraParams below reduces to a, and oldSku is null.
            d.b.a.a.d_2 purchaseParams = new d.b.a.a.d_2();
            purchaseParams.a = !skuDetailsParams.get(0).c().isEmpty();
            purchaseParams.b = null;
            purchaseParams.e = null;
            purchaseParams.c = null;
            purchaseParams.d = null;
            purchaseParams.f = 0;
            purchaseParams.g = skuDetailsParams;
            purchaseParams.h = false;

            // Cast to d.b.a.a.b_2 so that its fields and the overloads used below can be reached
            // directly.
            d.b.a.a.b_2 billingClient =
                (d.b.a.a.b_2) BillingConnection.getBillingClient(host.client);
            Activity activity = host.activity;

            // 課金クライアントから購入インテントを取得し、プロキシ活動を起動する
            launchFlow: {
                // break serviceUnavailable sets result to u.j and passes it to billingClient.a.
                // break reportFailure passes the already chosen result. break launchFlow skips
                // that call, and is used after success or after a non-zero response has already
                // been passed. If billingClient.b() is false, control falls out of
                // serviceUnavailable and also gets u.j.
                reportFailure: {
                    serviceUnavailable: {
                        // Each check that fails below logs a message, selects a preset result from
                        // d.b.a.a.u, and leaves through reportFailure.
                        if (billingClient.b()) {
                            ArrayList<SkuDetails> skuList = purchaseParams.b();
                            SkuDetails firstSku = skuList.get(0);
                            String skuType = firstSku.b();
                            // A skuType of "subs" is refused with u.l unless the client's h is
                            // set.
                            if (skuType.equals("subs") && !billingClient.h) {
                                d.d.a.a.h.g.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                                result = d.b.a.a.u.l;
                                break reportFailure;
                            }
                            String oldSku = purchaseParams.c;
                            if (oldSku != null && !billingClient.i) {
                                d.d.a.a.h.g.a_2.b("BillingClient",
                                        "Current client doesn't support subscriptions update.");
                                result = d.b.a.a.u.m;
                                break reportFailure;
                            }
                            boolean hasExtraParams = purchaseParams.h || purchaseParams.b != null
                                    || purchaseParams.e != null || purchaseParams.f != 0 || purchaseParams.a;
                            if (hasExtraParams && !billingClient.k) {
                                d.d.a.a.h.g.a_2.b("BillingClient",
                                        "Current client doesn't support extra params for buy intent.");
                                result = d.b.a.a.u.f;
                                break reportFailure;
                            }
                            if (skuList.size() > 1 && !billingClient.p) {
                                d.d.a.a.h.g.a_2.b("BillingClient",
                                        "Current client doesn't support multi-item purchases.");
                                result = d.b.a.a.u.n;
                                break reportFailure;
                            }
                            // Joins the SKUs' string forms with ", ", so two SKUs give "A, B". The
                            // joined text is used only in log messages.
                            String skuNames = "";
                            for (int index = 0; index < skuList.size(); index++) {
                                String prefix = String.valueOf(skuNames);
                                String skuName = String.valueOf(skuList.get(index));
                                skuNames = new StringBuilder(prefix.length() + skuName.length())
                                        .append(prefix).append(skuName).toString();
                                if (index < skuList.size() - 1) {
                                    skuNames = String.valueOf(skuNames).concat(", ");
                                }
                            }
                            // 41 is the combined length of the two fixed literals (28 + 13). This
                            // sets only the builder's initial capacity, so a wrong figure would
                            // not change the text; the 68 and 69 below are counted the same way.
                            int logLength = String.valueOf(skuNames).length() + 41 + skuType.length();
                            d.d.a.a.h.g.a_2.a("BillingClient",
                                    new StringBuilder(logLength).append("Constructing buy intent for ").append(skuNames)
                                    .append(", item type: ").append(skuType).toString());
                            Callable buyIntentTask;
                            // When k is set, the request carries an extras Bundle. Otherwise one
                            // of two plainer tasks is chosen by whether oldSku is set.
                            if (billingClient.k) {
                                Bundle extraParams = d.d.a.a.h.g.a_2.a(purchaseParams, billingClient.l,
                                        billingClient.q, billingClient.b);
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> offerIds = new ArrayList<>();
                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                int skuCount = skuList.size();
                                boolean hasOfferIdToken = false;
                                boolean hasOfferId = false;
                                boolean hasOfferType = false;
                                // Builds parallel per-SKU lists. Each offer list is put in the
                                // Bundle only when at least one entry is non-empty or non-zero, so
                                // a purchase without offers sends none of the offer keys.
                                for (int index = 0; index < skuCount; index++) {
                                    SkuDetails sku = skuList.get(index);
                                    if (!sku.d().isEmpty()) {
                                        skuDetailsTokens.add(sku.d());
                                    }
                                    // Malformed JSON in sku.a leaves offerIdToken empty instead of
                                    // failing the purchase.
                                    String originalJson = sku.a;
                                    String offerIdToken = "";
                                    try {
                                        offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                    } catch (JSONException ignored) {}
                                    String offerId = sku.b.optString("offer_id");
                                    int offerType = sku.b.optInt("offer_type");
                                    offerIdTokens.add(offerIdToken);
                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                    offerIds.add(offerId);
                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                    offerTypes.add(Integer.valueOf(offerType));
                                    hasOfferType |= offerType != 0;
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                // Offer id tokens need n on the client; without it the purchase
                                // fails with u.g.
                                if (hasOfferIdToken) {
                                    if (!billingClient.n) {
                                        result = d.b.a.a.u.g;
                                        break reportFailure;
                                    }
                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }
                                if (hasOfferId) {
                                    extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                }
                                if (hasOfferType) {
                                    extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                }
                                boolean hasSkuPackageName;
                                if (!TextUtils.isEmpty(firstSku.c())) {
                                    extraParams.putString("skuPackageName", firstSku.c());
                                    hasSkuPackageName = true;
                                } else {
                                    hasSkuPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("accountName", null);
                                }
                                int additionalCount = skuList.size();
                                int additionalIndex = 1;
                                // SKUs after the first go into parallel additionalSkus and
                                // additionalSkuTypes lists, so three SKUs give two entries in
                                // each. A single SKU adds neither key.
                                if (additionalCount > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                    for (; additionalIndex < skuList.size(); additionalIndex++) {
                                        additionalSkus.add(skuList.get(additionalIndex).a());
                                        additionalSkuTypes.add(skuList.get(additionalIndex).b());
                                    }
                                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                                // A PROXY_PACKAGE extra on the activity's intent is forwarded
                                // along with its installed version. If the package manager cannot
                                // find the package, "package not found" is sent instead.
                                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                    extraParams.putString("proxyPackage", proxyPackage);
                                    try {
                                        extraParams.putString("proxyPackageVersion",
                                                billingClient.e.getPackageManager()
                                                        .getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException notFound) {
                                        extraParams.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // The value is picked in order: 15 when o is set and the first SKU
                                // has a package name, else 9 when l is set, else 7 when
                                // purchaseParams.a() is true, else 6. For example, o false, l
                                // false and a() true gives 7.
                                int apiVersion = billingClient.o && hasSkuPackageName ? 15
                                        : billingClient.l ? 9 : purchaseParams.a() ? 7 : 6;
                                buyIntentTask = new H(billingClient, apiVersion, firstSku, skuType,
                                        purchaseParams, extraParams);
                            } else {
                                buyIntentTask = oldSku != null
                                        ? new I(billingClient, purchaseParams, firstSku)
                                        : new d.b.a.a.m(billingClient, firstSku, skuType);
                            }
                            // The task is submitted with a 5000 ms value and its result awaited
                            // for 5000 ms. A timeout or cancellation maps to u.k; any other
                            // exception leaves through serviceUnavailable and maps to u.j.
                            Future future = billingClient.a(buyIntentTask, 5000L, null);
                            try {
                                Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = d.d.a.a.h.g.a_2.a(buyIntentBundle, "BillingClient");
                                String debugMessage = d.d.a.a.h.g.a_2.b(buyIntentBundle, "BillingClient");
                                // A non-zero code read from the Bundle becomes a new result with
                                // that code and message, which is passed to billingClient.a here.
                                // launchFlow then skips the second call, and the check below still
                                // posts the same result as a failure.
                                if (responseCode != 0) {
                                    d.d.a.a.h.g.a_2.b("BillingClient",
                                            new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                            .append(responseCode).toString());
                                    result = new BillingResult();
                                    result.a = responseCode;
                                    result.b = debugMessage;
                                    billingClient.a(result);
                                    break launchFlow;
                                }
                                // The pending intent from the Bundle is handed to
                                // ProxyBillingActivity, started from the host activity. result is
                                // then set to u.i and the report call is skipped.
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT",
                                        (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                            } catch (TimeoutException | CancellationException timeout) {
                                int messageLength = String.valueOf(skuNames).length() + 68;
                                d.d.a.a.h.g.a_2.b("BillingClient",
                                        new StringBuilder(messageLength)
                                        .append("Time out while launching billing flow: ; for sku: ").append(skuNames)
                                        .append("; try to reconnect").toString());
                                result = d.b.a.a.u.k;
                                break reportFailure;
                            } catch (Exception failure) {
                                int messageLength = String.valueOf(skuNames).length() + 69;
                                d.d.a.a.h.g.a_2.b("BillingClient",
                                        new StringBuilder(messageLength)
                                        .append("Exception while launching billing flow: ; for sku: ").append(skuNames)
                                        .append("; try to reconnect").toString());
                                break serviceUnavailable;
                            }
                            result = d.b.a.a.u.i;
                            break launchFlow;
                        }
                    }
                    result = d.b.a.a.u.j;
                }
                billingClient.a(result);
            }

            // Posts the chosen result as a failure only when its a is non-zero.
            if (result.a != 0)
            {
                host.client.getPurchaseData().postValue(
                    new BillingData.Failure(
                        new PurchaseCancelledException(
                            result.b, result.a)));
            }
        }
        else
        {
            // A null or empty list is reported with code -1 and a fixed message.
            host.client.getPurchaseData().postValue(
                new BillingData.Failure(
                    new PurchaseCancelledException(
                        "skuDetailsList is empty.", -1)));
        }
    }

    public PurchaseLauncher(PurchaseFlowLauncher host) {
        this.host = host;
    }
}
