/*
 * Starts an in-app purchase for one product when invoked, using the billing client held by the
 * owner's presenter; without a client, a failure is sent back through that presenter.
 */
package app.navigation

import android.app.Activity
import app.api.error.PurchaseCancelledException
import app.billing.BillingData
import app.billing.launchPurchaseFlow
import app.presenter.TtAppFragmentPresenter

class PurchaseAction2(private val owner: PurchaseUriHandler, private val productId: String) : () -> Unit {

    override fun invoke() {
        // This cast throws if the owner's presenter is not a TtAppFragmentPresenter.
        val presenter = owner.presenter as TtAppFragmentPresenter
        val billingClient = presenter.billingClient
        if (billingClient == null) {
            presenter.sendPurchaseResponse(BillingData.Failure(PurchaseCancelledException("billingClient is not available.", -1)))
        } else {
            val activity = presenter.fragment.activity as Activity
            billingClient.launchPurchaseFlow(activity, productId)
        }
    }
}
