/*
 * Wraps the Adjust SDK in one object. initialize registers the relay in the production config
 * before Adjust.onCreate, so attributions reported from the start reach the relay's channel, and
 * getAttribution hands out that channel. The user id and event parameters are session-level
 * settings that later activity carries until they are cleared or reset. setRevenue is the only
 * method here that sends an event itself.
 */
package app.billing

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The app's use of the Adjust SDK: its start, the attribution it reports, the user id (a session
 * callback parameter), the event parameters (session partner parameters) and purchase revenue.
 */
object AdjustTracker {
    private const val APP_TOKEN = "nxbnten00001"
    private const val PURCHASE_EVENT_TOKEN = "purchase"
    private const val USER_ID_KEY = "app_user_id"

    /**
     * There is one relay for the process, so every getAttribution caller reads the same conflated
     * channel.
     */
    private val relay = TTAdjustAttributionRelay()

    fun initialize() {
        // AppContextHolder.context must already be set; TTApplication.onCreate sets it.
        val config = AdjustConfig(AppContextHolder.context, APP_TOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setOnAttributionChangedListener(relay)
        Adjust.onCreate(config)
    }

    fun getAttribution(): ReceiveChannel<AdjustAttribution> = relay.channel

    fun setUserId(appUserId: String) {
        Adjust.addSessionCallbackParameter(USER_ID_KEY, appUserId)
    }

    fun clearUserId() {
        Adjust.removeSessionCallbackParameter(USER_ID_KEY)
    }

    fun addEventParam(paramKey: String?, paramValue: String?) {
        Adjust.addSessionPartnerParameter(paramKey, paramValue)
    }

    fun resetEventParams() {
        Adjust.resetSessionPartnerParameters()
    }

    fun setRevenue(purchaseAmount: Double, currencyCode: String, purchaseId: String) {
        val event = AdjustEvent(PURCHASE_EVENT_TOKEN)
        event.setRevenue(purchaseAmount, currencyCode)
        // The purchase id goes in as the order id, so repeated calls for one purchase carry the
        // same order id.
        event.setOrderId(purchaseId)
        Adjust.trackEvent(event)
    }
}
