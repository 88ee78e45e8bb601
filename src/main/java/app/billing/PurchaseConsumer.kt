/*
 * Consumes a bought in-app item by SKU. It queries the billing client's in-app purchases, keeps a
 * PURCHASED match, and either reports a not-found failure to the purchase callback or starts an
 * asynchronous consume whose result goes to a new PurchaseConsumer.
 */
package app.billing

import app.api.error.PurchaseNotFoundException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

internal fun BillingRepository.consume(sku: String) {
    val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)

    // When several purchases match, the last one in the list is used
    var purchase: Purchase? = null
    if (purchasesResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
        val purchases: List<Purchase>? = purchasesResult.purchasesList
        if (purchases != null) {
            for (candidate in purchases) {
                if (candidate.sku == sku && candidate.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    purchase = candidate
                }
            }
        }
    }

    // A failed query, a null list, no matching SKU, or only pending matches all land here, so
    // nothing is consumed.
    if (purchase == null) {
        purchaseCallback.onResult(BillingData.Failure(PurchaseNotFoundException(sku)))
        return
    }

    val consumeParams = ConsumeParams.newBuilder()
        .setPurchaseToken(purchase.purchaseToken)
        .build()

    billingClient.consumeAsync(consumeParams, PurchaseConsumer())
}
