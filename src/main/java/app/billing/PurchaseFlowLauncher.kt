package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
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
    // The activity is used only once the details arrive, so it must still be usable
    // then.
    billingClient.querySkuDetailsAsync(skuDetailsParams, PurchaseLauncher(PurchaseFlowLauncher(this, activity)))
}

/**
 * The host of PurchaseLauncher: the billing client that receives every failure and the activity
 * that starts the purchase screen.
 */
class PurchaseFlowLauncher(@JvmField val client: BillingRepository, @JvmField val activity: Activity)
