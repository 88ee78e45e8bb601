/*
 * Declares the presenter's side of the bridge. Handlers call the work methods, such as push
 * scheduling, analytics, tokens, the version check and purchase verification. Billing and
 * notification results come back through the send methods, and each one answers the page on its
 * own response route.
 */
package app.presenter

import android.net.Uri
import app.api.error.ApiError
import app.billing.AdTrackerInfo
import app.billing.BillingData
import app.notification.TokenResult

/**
 * What the bridge handlers ask of the presenter: each request's work and the answer on its own response route.
 */
interface BridgeOwner {
    fun scheduleDailyPush(title: String, text: String, setupTime: Int, notificationId: Int)
    fun scheduleLocalPush(title: String, text: String, scheduleTime: Long, notificationId: Int)
    fun setAnalyticsEnabled(enable: Boolean)
    fun clearNotificationSchedule()
    fun updateUserToken(): Boolean
    fun addAppUserId(appUserId: String)
    fun clearLocalPushHistory()
    fun clearAdjustUserId()
    fun getNotificationAutoInitState()
    fun trackEventWithParam(event: String, paramKey: String?, paramValue: String?)
    fun getDeviceInfo()
    fun registerLocalPush()
    fun trackPurchaseEvent(event: String, purchaseAmount: Double, currencyCode: String, purchaseId: String)
    fun checkAppVersion()
    /**
     * BillingRepository calls this from its billingEvents observer, so it runs on the main thread
     * like any LiveData observer.
     */
    fun sendPurchases(purchasesData: BillingData)
    fun openCustomTab(url: Uri)
    fun sendEvent(event: String)
    fun sendNotificationAutoInitResult(error: ApiError?)
    /**
     * Fed through purchaseData, which carries both onPurchasesUpdated results and
     * PurchaseLauncher's launch failures.
     */
    fun sendPurchaseResponse(purchaseProductData: BillingData)
    fun sendNotificationToken(notificationTokenData: TokenResult)
    fun sendTrackEventResult(event: String, error: ApiError?)
    fun sendAppUserIdAddResult(error: ApiError?)
    fun sendProductList(productsData: BillingData)
    /**
     * Reached after the start-up attribution step in TTAppFragment's coroutine; info may be null.
     */
    fun verifyPurchase(info: AdTrackerInfo?)
    /**
     * BillingRepository.PurchaseCallback calls this directly, not through LiveData, so no
     * main-thread hop is added.
     */
    fun sendPurchaseFinish(purchaseFinishData: BillingData)
    fun openPlayStore()
}
