package app.billing

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.api.error.DebugServiceUnavailableException
import app.api.error.PurchaseCancelledException
import app.presenter.TtAppFragmentPresenter
import app.store.StoreBillingClient
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

/**
 * The presenter's Play billing client. Each request answers the presenter on its own route: the
 * product list through billingData, the purchase through purchaseData, the purchase finish through
 * purchaseCallback and the purchase list through billingEvents. As the client's purchases-updated
 * listener it hears what the purchase screen ends with.
 */
class BillingRepository(private val presenter: TtAppFragmentPresenter) : BillingConnection, StoreBillingClient,
    PurchasesUpdatedListener {

    override val billingClient: BillingClient =
        BillingClient.newBuilder(presenter.fragment.context!!).setListener(this).build()
    override val billingData = MutableLiveData<BillingData>()
    override val purchaseData = MutableLiveData<BillingData>()
    val billingEvents = MutableLiveData<BillingData>()
    val purchaseCallback = PurchaseCallback()

    init {
        billingData.observeForever { presenter.sendProductList(it) }
        purchaseData.observeForever { presenter.sendPurchaseResponse(it) }
        billingEvents.observeForever { presenter.sendPurchases(it) }
        billingClient.startConnection(this)
    }

    override fun queryProducts(productIds: List<String>) {
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(productIds)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        billingClient.querySkuDetailsAsync(skuDetailsParams, SkuDetailsListener(this))
    }

    override fun finishPurchase(purchaseId: String) = consume(purchaseId)

    override fun queryPurchases() = PurchaseQueryCoroutine(this)()

    override fun onBillingSetupFinished(billingResult: BillingResult) {
    }

    /**
     * Answers a started buy: the bought purchases for an OK result with purchases, otherwise the
     * failure as PurchaseLauncher reports one (launch failures reach the page from PurchaseLauncher only).
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            purchaseData.postValue(BillingData.PurchaseProduct(purchases))
        } else {
            purchaseData.postValue(BillingData.Failure(
                PurchaseCancelledException(billingResult.debugMessage, billingResult.responseCode)))
        }
    }

    override fun onBillingServiceDisconnected() {
        Handler(Looper.getMainLooper()).post(RetryConnectTask(this))
    }

    inner class PurchaseCallback {
        fun onResult(purchaseFinishData: BillingData) = presenter.sendPurchaseFinish(purchaseFinishData)
    }

    /** Answers a purchase finish once the consume is done. */
    inner class PurchaseConsumer : ConsumeResponseListener {
        override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                purchaseCallback.onResult(BillingData.PurchaseFinish())
            } else {
                purchaseCallback.onResult(BillingData.Failure(
                    DebugServiceUnavailableException(billingResult.debugMessage, billingResult.responseCode)))
            }
        }
    }
}
