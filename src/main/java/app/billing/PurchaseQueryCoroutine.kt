/*
 * Reads a result from the repository's billing client, keeps the purchases whose b() is 1, and
 * posts them as BillingData.Purchases on billingEvents, once on each invoke.
 */
package app.billing

import com.android.billingclient.api.Purchase

class PurchaseQueryCoroutine(
    private val repository: BillingRepository
) {

    operator fun invoke() {
        val result = repository.billingClient.a("inapp")

        val purchasesResult = result.run {
            val resultStatus = b
            val purchaseList = a
            // Keep purchased items; pending ones are only reported
            val validPurchases = mutableListOf<Purchase>()
            // The list is scanned only when resultStatus.a is 0; otherwise, or when the list is
            // null, an empty list is posted.
            if (resultStatus.a == 0) {
                purchaseList?.forEach { purchase ->
                    when (purchase.b()) {
                        1 -> {
                            validPurchases += purchase
                        }
                        2 -> {
                            "Received a pending purchase of SKU: ${purchase.d()}"
                        }
                    }
                }
            }
            validPurchases
        }

        // This post happens on every call, even when the list is empty.
        repository.billingEvents.postValue(BillingData.Purchases(purchasesResult))
    }
}
