package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsParams

internal fun BillingRepository.launchPurchaseFlow(
    activity: Activity,
    sku: String,
) {
    val skuDetailsParams = SkuDetailsParams.newBuilder()
        .setSkusList(listOf(sku))
        .setType(BillingClient.SkuType.INAPP)
        .build()

    // The purchase flow is started once the details of the SKU have been loaded
    billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // When the query fails or the SKU is absent, no flow starts and no result is reported.
            skuDetailsList?.firstOrNull { it.sku == sku }?.let { skuDetails ->
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build()

                // The activity is used only once the details arrive, so it must still be usable
                // then.
                billingClient.launchBillingFlow(activity, billingFlowParams)
            }
        }
    }
}
