/*
 * Connects a web page hosted in a TTAppFragment to native services: local notifications, messaging
 * tokens, in-app billing, ad tracking, version checks and store or browser launches. Each command
 * does its native work, then reports back by building a NavigationRoute (service name plus a
 * "/…/response" endpoint), putting "status" into its queryParams (200, or the ApiError's
 * statusCode) and passing it with an optional parameter map to view.trackEvent. Failures send
 * error.toMap() as the parameters. Token updates and purchase checks run as GlobalScope
 * coroutines, so their results reach the page after the calling method has returned.
 */
package app.presenter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import app.api.error.ApiError
import app.api.error.ApiException
import app.billing.AdTrackerInfo
import app.billing.AdjustTracker
import app.billing.BillingData
import app.billing.StringHolder
import app.billing.TokenPreferenceStore
import app.billing.TokenStore
import app.billing.BillingRepository
import app.network.VersionCheck
import app.notification.NotificationHelper
import app.notification.TokenResult
import app.push.dialog.NotificationDialogController
import com.github.kittinunf.result.Result
import jp.co.drecom.tt.presentation.view.fragment.TTAppFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Every override is a BridgeOwner command or result sender, and the methods near the end give the
 * bridge handlers their own names for the same calls. The fragment must already have a context
 * when this is constructed, because prefs reads it with !!.
 */
class TtAppFragmentPresenter(@JvmField val fragment: TTAppFragment) : BridgeOwner {

    companion object Static {
        private val TAG = TTAppFragmentPresenter::class.java.simpleName
        private const val APPLICATION_ID = "com.example.app"
        @JvmField val Companion: TtAppFragmentPresenter? = null

        @JvmStatic
        fun getTag() : String {
            return TAG
        }
    }

    /**
     * All responses go through this reference, which is the same fragment object viewed as a
     * NotificationDialogController.
     */
    @JvmField val view: NotificationDialogController = fragment
    /**
     * Set in the second init block, so it is non-null once construction has finished.
     */
    @JvmField var billingClient: BillingRepository? = null
    private var notificationTokenLiveData: MutableLiveData<TokenResult>? = null
    private var initialized: Boolean = false
    private var ready: Boolean = false
    /**
     * Property initializers and init blocks run in declaration order, so prefs and tokenRepository
     * exist before either init block runs.
     */
    internal val prefs: TokenPreferenceStore = TokenPreferenceStore(fragment.context!!)
    /**
     * Built as a StringHolder, which is what lets updateUserToken's failure path cast it back to
     * StringHolder.
     */
    internal val tokenRepository: TokenStore = StringHolder(prefs)

    init {
        // Each token the notification helper posts is sent to the page while the fragment is started.
        NotificationHelper.tokenLiveData.observe(fragment, NotificationTokenObserver<TokenResult>(this))
    }

    init {
        // BillingRepository receives this presenter during construction, after the LiveData
        // observer has been registered.
        billingClient = BillingRepository(this)
    }

    fun getPrefs() : TokenPreferenceStore {
        return prefs
    }

    fun getTokenRepository() : TokenStore {
        return tokenRepository
    }

    /**
     * Schedules a daily local push at the given hour in Japan time
     */
    override fun scheduleDailyPush(title: String, text: String, setupTime: Int, notificationId: Int) {

        // make time relation with time zone
        val realCalendar = Calendar.getInstance()
        // Captured before the calendar is moved to the target hour, so the delay below is measured
        // from the real current time.
        val now: Long = realCalendar.timeInMillis

        // The device's raw UTC offset minus Tokyo's (+9h), ignoring daylight saving. On a UTC
        // device this is -9h, so with setupTime 20 at 10:00 UTC the target 20:00 UTC gives 10h,
        // minus 9h is 1h, and the push fires at 11:00 UTC, which is 20:00 in Tokyo.
        val dateDiff =
            realCalendar.timeZone.rawOffset - TimeZone.getTimeZone("Asia/Tokyo").rawOffset

        // set now at time
        realCalendar.set(Calendar.HOUR_OF_DAY, setupTime)
        realCalendar.set(Calendar.MINUTE, 0)
        realCalendar.set(Calendar.SECOND, 0)

        // get time diff
        var delay = realCalendar.timeInMillis - now + dateDiff
        val oneDay = TimeUnit.DAYS.toMillis(1)
        // A target hour already past today gives a negative delay, which is rolled forward a day
        // at a time. For example, -3h becomes 21h.
        while (delay < 0) {
            delay += oneDay
        }

        // Brings a delay longer than a day back down, so after both loops it lies between 0 and
        // one day inclusive.
        while (delay > oneDay) {
            delay -= oneDay
        }

        // schedule task

        NotificationHelper.scheduleOneTimeNotification(text, title, delay, notificationId)
        // The one-time and periodic jobs get the same text, title, initial delay and id.
        NotificationHelper.schedulePeriodicNotification(text, title, delay, notificationId)
        // Reports success to the page without waiting for the scheduling result.
        registerLocalPush()
    }

    /**
     * call this method if you want to send local push for specific time
     */
    override fun scheduleLocalPush(
        title: String,
        text: String,
        scheduleTime: Long,
        notificationId: Int
    ) {

        val realCalendar = Calendar.getInstance()
        val now: Long = realCalendar.timeInMillis

        // get time diff
        val delay = Date(scheduleTime * 1000).time - now
        // scheduleTime is in epoch seconds, so it is multiplied by 1000 before subtracting now. A
        // time 60 s ahead gives a delay of about 60000 ms, and a time in the past or the present
        // schedules nothing.
        if (delay > 0) {
            // schedule task
            NotificationHelper.scheduleOneTimeNotification(
                text,
                title,
                delay,
                notificationId
            )
        }

        // Runs whether or not a notification was scheduled, so the page gets a 200 either way.
        registerLocalPush()
    }

    override fun setAnalyticsEnabled(enable: Boolean) {
        NotificationHelper.setMessagingEnabled(enable)
        // Always reports success, since a null error selects the 200 branch.
        sendNotificationAutoInitResult(null)
    }

    override fun clearNotificationSchedule() {
        // Any token posted to NotificationHelper.tokenLiveData reaches the page through the
        // observer registered in the first init block.
        NotificationHelper.refreshToken()
    }

    override fun updateUserToken(): Boolean {

        fun onSuccess(token: String) {
            // Called from the coroutine launched below, not on the caller's thread.
            TokenUpdateLogger.instance.invoke(token)
        }

        // On failure the stored strings are cleared, then the error goes to TokenSaveHandler
        // together with a PermissionResultHandler for this presenter.
        fun onFailure(error: ApiException) {
            (tokenRepository as StringHolder).clearStrings()
            TokenSaveHandler(this@TtAppFragmentPresenter, PermissionResultHandler(this@TtAppFragmentPresenter)).invoke(error)
        }

        // The request runs in the background, and its Success or Failure result is routed to the
        // local handlers above.
        GlobalScope.launch {
            when (val result = requestUserToken()) {
                is Result.Success -> onSuccess(result.value)
                is Result.Failure -> onFailure(result.error)
            }
        }

        // Returns true as soon as the coroutine is launched, before the token request finishes.
        return true
    }

    /**
     * Set app user id to adjust
     */
    override fun addAppUserId(appUserId : String) {
        AdjustTracker.setUserId(appUserId)
        // Always reports success once the id is handed to the tracker.
        sendAppUserIdAddResult(null)
    }

    override fun clearLocalPushHistory() {
        // Cancels the daily job, then always reports status 200 on local_push/clear.
        NotificationHelper.cancelDailyJob()
        val route = NavigationRoute(
            serviceName = "local_push",
            endPoint = "/clear/response"
        )
        route.queryParams["status"] = 200.toString()
        view.trackEvent(route, null)
    }

    override fun clearAdjustUserId() {
        AdjustTracker.clearUserId()
        val route = NavigationRoute(
            serviceName = "adjust",
            endPoint = "/appuserid/remove/response"
        )
        route.queryParams["status"] = 200.toString()
        view.trackEvent(route, null)
    }

    override fun getNotificationAutoInitState() {
        // Read when the method is called. The value goes to the page as a Boolean under "enabled".
        val enable = NotificationHelper.isMessagingEnabled()
        val route = NavigationRoute(
            serviceName = "notification",
            endPoint = "/autoinit/state/response"
        )
        route.queryParams["status"] = 200.toString()
        val parameterMap: Map<String, Any> = mapOf("enabled" to enable)
        view.trackEvent(route, parameterMap)
    }

    override fun trackEventWithParam(event: String, paramKey: String?, paramValue: String?) {
        // Adds one key/value pair to the tracker's event parameters, which sendEvent later resets.
        AdjustTracker.addEventParam(paramKey, paramValue)
        // Reported through the success branch of sendTrackEventResult, which echoes the event name
        // back.
        sendTrackEventResult(event, null)
    }

    override fun getDeviceInfo() {

        // status
        val route2 = NavigationRoute(
            serviceName = "device",
            endPoint = "/device_info/response"
        )
        route2.queryParams["status"] = 200.toString()
        // Sends the Settings.Secure ANDROID_ID, labelled "android_id" in device_id_type.
        val deviceId = Settings.Secure.getString(
            fragment.context?.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val parameterMap: Map<String, Any> = mapOf(
            "device_id_type" to "android_id",
            "device_id" to deviceId
        )
        view.trackEvent(route2, parameterMap)
    }

    override fun registerLocalPush() {
        val route = NavigationRoute(
            serviceName = "local_push",
            endPoint = "/register/response"
        )
        route.queryParams["status"] = 200.toString()
        view.trackEvent(route, null)
    }

    override fun trackPurchaseEvent(event: String, purchaseAmount: Double, currencyCode: String, purchaseId: String) {
        // Passes the amount, currency and purchase id to the tracker before reporting success for
        // the event.
        AdjustTracker.setRevenue(purchaseAmount, currencyCode, purchaseId)
        sendTrackEventResult(event, null)
    }

    override fun checkAppVersion() {
        val route = NavigationRoute(
            serviceName = "application",
            endPoint = "/version_check/response"
        )
        route.queryParams["status"] = 200.toString()
        // Sends whatever VersionCheck.instance.jsonObject holds when this is called, under
        // "result".
        val parameterMap: Map<String, Any> = mapOf(
            "result" to VersionCheck.instance.jsonObject
        )
        view.trackEvent(route, parameterMap)
    }

    override fun sendPurchases(purchasesData: BillingData) {
        when (purchasesData) {
            is BillingData.Purchases -> {
                // status
                val route2 = NavigationRoute(
                    serviceName = "payment",
                    endPoint = "/purchase/list/response"
                )
                route2.queryParams["status"] = 200.toString()
                // One map per purchase, each with five string entries. An empty purchase list
                // still sends "purchases" as an empty list.
                val purchaseData: MutableList<Map<String, String>> = mutableListOf()
                for (purchase in purchasesData.value) {
                    val purchaseMap: MutableMap<String, String> = mutableMapOf()
                    purchaseMap["purchaseId"] = purchase.orderId
                    purchaseMap["productId"] = purchase.sku
                    purchaseMap["receipt"] = purchase.originalJson
                    purchaseMap["signature"] = purchase.signature
                    // Taken from the device's default locale at send time, not from the purchase
                    // itself.
                    purchaseMap["countryCode"] = getCountryCode()
                    purchaseData.add(purchaseMap)
                }
                val parameterMap: Map<String, Any> = mapOf(
                    "purchases" to purchaseData
                )
                view.trackEvent(route2, parameterMap)
            }
            is BillingData.Failure -> {
                // status
                val route2 = NavigationRoute(
                    serviceName = "payment",
                    endPoint = "/purchase/list/response"
                )
                // The failure branch reports the error's own status code and its map instead of a
                // purchase list.
                route2.queryParams["status"] = purchasesData.error.statusCode
                view.trackEvent(route2, purchasesData.error.toMap())
            }
        }
    }

    override fun openCustomTab(url: Uri) {
        // open browser
        val builder = CustomTabsIntent.Builder()
        val builtCustomTab = builder.build()
        // The cast throws if the fragment has no activity.
        val activity = fragment.activity as Activity
        builtCustomTab.intent.data = url
        // The custom tab's intent carries the URL as its data and starts with the builder's
        // animation bundle.
        ActivityCompat.startActivity(
            activity,
            builtCustomTab.intent,
            builtCustomTab.startAnimationBundle
        )
    }

    /**
     * Call this function if you want to send any transaction events
     *
     * @param event the name of the event what you want to final tracking
     */
    override fun sendEvent(event : String) {
        // Resets the tracker's event parameters, then reports success for the event name.
        AdjustTracker.resetEventParams()
        sendTrackEventResult(event,null)
    }

    /**
     * A null error reports 200 with no parameters. Otherwise the page gets the error's status code
     * and toMap().
     */
    override fun sendNotificationAutoInitResult(error: ApiError?) {
        if (error != null) {
            val route = NavigationRoute(
                serviceName = "notification",
                endPoint = "/autoinit/set/response"
            )
            route.queryParams["status"] = error.statusCode
            view.trackEvent(route, error.toMap())
        } else {
            val route = NavigationRoute(
                serviceName = "notification",
                endPoint = "/autoinit/set/response"
            )
            route.queryParams["status"] = 200.toString()
            view.trackEvent(route, null)
        }
    }

    /**
     * Unlike sendPurchases, this sends one trackEvent per purchase, each carrying a single
     * "purchase" map, so an empty list sends nothing.
     */
    override fun sendPurchaseResponse(purchaseProductData: BillingData) {
        when (purchaseProductData) {
            is BillingData.PurchaseProduct -> {
                val route2 = NavigationRoute(
                    serviceName = "payment",
                    endPoint = "/purchase/response"
                )
                route2.queryParams["status"] = 200.toString()
                for (purchase in purchaseProductData.value) {
                    val parameterPurchaseMap: MutableMap<String, String> = mutableMapOf()
                    parameterPurchaseMap["purchaseId"] = purchase.orderId
                    parameterPurchaseMap["productId"] = purchase.sku
                    parameterPurchaseMap["receipt"] = purchase.originalJson
                    parameterPurchaseMap["signature"] = purchase.signature
                    parameterPurchaseMap["countryCode"] = getCountryCode()
                    val parameterMap: Map<String, MutableMap<String, String>> = mapOf(
                        "purchase" to parameterPurchaseMap
                    )
                    view.trackEvent(
                        route2,
                        parameterMap
                    )
                }
            }
            is BillingData.Failure -> {
                // status
                val route = NavigationRoute(
                    serviceName = "payment",
                    endPoint = "/purchase/response"
                )
                route.queryParams["status"] = purchaseProductData.error.statusCode
                view.trackEvent(route, purchaseProductData.error.toMap())
            }
        }
    }

    /**
     * A Token is sent under "token" with status 200. A Failure sends the error's status code and
     * map to the same endpoint.
     */
    override fun sendNotificationToken(notificationTokenData: TokenResult) {
        when (notificationTokenData) {
            is TokenResult.Token -> {
                val tokenStatus = NavigationRoute(
                    serviceName = "notification",
                    endPoint = "/token/response"
                )
                tokenStatus.queryParams["status"] = 200.toString()
                val parameterMap: Map<String, Any> = mapOf(
                    "token" to notificationTokenData.value
                )
                view.trackEvent(tokenStatus, parameterMap)
            }
            is TokenResult.Failure -> {
                // status
                val route2 = NavigationRoute(
                    serviceName = "notification",
                    endPoint = "/token/response"
                )
                route2.queryParams["status"] = notificationTokenData.error.statusCode
                view.trackEvent(route2, notificationTokenData.error.toMap())
            }
        }
    }

    /**
     * The success branch echoes the event name back under "event". The error branch sends only the
     * error map.
     */
    override fun sendTrackEventResult(event: String, error: ApiError?) {
        if (error != null) {
            val route2 = NavigationRoute(
                serviceName = "adjust",
                endPoint = "/trackevent/response"
            )
            route2.queryParams["status"] = error.statusCode
            view.trackEvent(route2, error.toMap())
        } else {
            val route2 = NavigationRoute(
                serviceName = "adjust",
                endPoint = "/trackevent/response"
            )
            route2.queryParams["status"] = 200.toString()
            val parameterMap: Map<String, Any> = mapOf(
                "event" to event
            )
            view.trackEvent(route2, parameterMap)
        }
    }

    /**
     * Same shape as sendTrackEventResult, on the appuserid/add endpoint and with no parameters on
     * success.
     */
    override fun sendAppUserIdAddResult(error: ApiError?) {
        if (error != null) {
            val route2 = NavigationRoute(
                serviceName = "adjust",
                endPoint = "/appuserid/add/response"
            )
            route2.queryParams["status"] = error.statusCode
            view.trackEvent(route2, error.toMap())
        } else {
            val route2 = NavigationRoute(
                serviceName = "adjust",
                endPoint = "/appuserid/add/response"
            )
            route2.queryParams["status"] = 200.toString()
            view.trackEvent(route2, null)
        }
    }

    override fun sendProductList(productsData: BillingData) {
        val route2 = NavigationRoute(
            serviceName = "payment",
            endPoint = "/product/list/response"
        )
        // The status is 200 even for a failure, which arrives as an empty products list.
        route2.queryParams["status"] = 200.toString()
        val parameterMap: Map<String, List<Map<String, Any>>> = when (productsData) {
            is BillingData.Products -> {
                val products: MutableList<Map<String, Any>> = mutableListOf()
                for (skuDetail in productsData.value) {
                    val productDetail: MutableMap<String, Any> = mutableMapOf()
                    productDetail["productId"] = skuDetail.sku
                    productDetail["productName"] = skuDetail.title
                    // Converts micro-units to a decimal price. For example, 1200000000 micros
                    // becomes 1200.0, while localizedPrice keeps the store's formatted string.
                    productDetail["price"] = skuDetail.priceAmountMicros.toDouble() / 1000000
                    productDetail["localizedPrice"] = skuDetail.price
                    productDetail["currencyCode"] = skuDetail.priceCurrencyCode
                    products.add(productDetail)
                }
                mapOf("products" to products)
            }
            else -> {
                // Only a Failure is logged. Any other non-Products value also sends an empty list,
                // with no log.
                if (productsData is BillingData.Failure) {
                    Log.e(TAG, "[Error] Products are empty: ${productsData.error}")
                }
                mapOf("products" to emptyList())
            }
        }
        view.trackEvent(route2, parameterMap)
    }

    // The names the bridge handlers (app.navigation) call these by.
    fun sendEventError(event: String, error: ApiError?) = sendTrackEventResult(event, error)
    fun sendParameterError(error: ApiError?) = sendAppUserIdAddResult(error)
    fun onAutoInitSetFailed(error: ApiError?) = sendNotificationAutoInitResult(error)
    fun setAutoInitEnabled(enable: Boolean) = setAnalyticsEnabled(enable)
    fun requestToken() = clearNotificationSchedule()
    fun checkVersion() = checkAppVersion()
    /**
     * Delegates to the override that takes a Long time in epoch seconds.
     */
    fun scheduleLocalPushAtTime(title: String, text: String, scheduleTime: Long, notificationId: Int) =
        scheduleLocalPush(title, text, scheduleTime, notificationId)
    fun sendPurchaseFinishResult(purchaseFinishData: BillingData) = sendPurchaseFinish(purchaseFinishData)
    fun sendPurchaseListResult(purchasesData: BillingData) = sendPurchases(purchasesData)
    /**
     * Overloads the suspend requestUserToken(): this version takes a TokenResult and only forwards
     * it to the page.
     */
    fun requestUserToken(notificationTokenData: TokenResult) = sendNotificationToken(notificationTokenData)
    /**
     * Shares its name with scheduleLocalPushAtTime's target, but the Int third parameter selects
     * this daily version, while a Long selects the one-time override.
     */
    fun scheduleLocalPush(title: String, text: String, setupTime: Int, notificationId: Int) =
        scheduleDailyPush(title, text, setupTime, notificationId)

    /**
     * Returns the default locale's country, which can be an empty string if the locale has none.
     */
    fun getCountryCode(): String {
        val locale: Locale = Locale.getDefault()
        return locale.country
    }

    override fun verifyPurchase(info: AdTrackerInfo?) {
        fun onSuccess() {
            // start token updating
            handlePurchaseResult(
                info,
                {
                    updateUserToken()
                },
                {
                }
            )
        }
        // StartAppAction runs on the main dispatcher. Only a Success result continues to finishing
        // the purchase; a failure shows the error dialog.
        GlobalScope.launch(Dispatchers.Main) {
            StartAppAction(this@TtAppFragmentPresenter, info, ConfirmationResultHandler(this@TtAppFragmentPresenter, info)).start()
        }
    }

    /**
     * Runs UpdateTokensToStart on GlobalScope's default dispatcher, giving it the caller's success
     * and failure callbacks.
     */
    internal fun handlePurchaseResult(
        info: AdTrackerInfo?,
        success: () -> Unit,
        failure: (ApiError) -> Unit
    ) {
        GlobalScope.launch {
            UpdateTokensToStart(this@TtAppFragmentPresenter, info, success, failure).updateTokens()
        }
    }

    /**
     * Success sends status 200 with an empty map. A Failure sends the error's status code and map.
     */
    override fun sendPurchaseFinish(purchaseFinishData: BillingData) {
        when (purchaseFinishData) {
            is BillingData.PurchaseFinish -> {
                val route2 = NavigationRoute(
                    serviceName = "payment",
                    endPoint = "/purchase/finish/response"
                )
                route2.queryParams["status"] = 200.toString()
                view.trackEvent(route2, emptyMap())
            }
            is BillingData.Failure -> {
                // status
                val route2 = NavigationRoute(
                    serviceName = "payment",
                    endPoint = "/purchase/finish/response"
                )
                route2.queryParams["status"] = purchaseFinishData.error.statusCode
                view.trackEvent(route2, purchaseFinishData.error.toMap())
            }
        }
    }

    /**
     * Runs UserTokenUpdateCoroutine inside its own coroutineScope, and updateUserToken awaits this
     * result.
     */
    suspend fun requestUserToken(): Result<String, ApiException> = coroutineScope { UserTokenUpdateCoroutine() }
    /**
     * Invokes a new AdTrackingReceiver with the current CoroutineScope to get the tracker info.
     */
    suspend fun fetchAppUserId(): Result<AdTrackerInfo, ApiException> = coroutineScope { AdTrackingReceiver()(this) }

    override fun openPlayStore() {
        val applicationId : String = APPLICATION_ID
        // With an empty id nothing is opened and no response is sent.
        if (applicationId.isEmpty()) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${applicationId}")
        // open google play's application even if it doesn't default.
        intent.setPackage("com.android.vending")
        // If the fragment has no context, no activity starts, but the 200 response below is still
        // sent. If nothing in the store package handles the intent, startActivity throws and no
        // response is sent.
        fragment.context?.startActivity(intent)
        val route = NavigationRoute(
            serviceName = "launch",
            endPoint = "/store/response"
        )
        route.queryParams["status"] = 200.toString()
        view.trackEvent(route, null)
    }
}
