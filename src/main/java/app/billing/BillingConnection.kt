package app.billing

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener

/**
 * What the billing listeners (RetryConnectTask, SkuDetailsListener, PurchaseLauncher) ask of the
 * billing client; BillingRepository is it.
 */
interface BillingConnection : BillingClientStateListener {
    val billingClient: BillingClient
    val billingData: MutableLiveData<BillingData>
    val purchaseData: MutableLiveData<BillingData>

    companion object {
        @JvmStatic
        fun getBillingClient(connection: BillingConnection): BillingClient = connection.billingClient
    }
}
