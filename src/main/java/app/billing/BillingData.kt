package app.billing

import app.api.error.ApiError
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/**
 * What a billing request ends with; the presenter answers the page from it on that request's route.
 */
sealed class BillingData {
    open class Failure(val error: ApiError) : BillingData()
    class Products(val value: List<SkuDetails>) : BillingData()
    class Purchases(val value: List<Purchase>) : BillingData()
    class PurchaseProduct(val value: List<Purchase>) : BillingData()
    class PurchaseFinish : BillingData()
}
