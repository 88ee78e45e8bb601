package app.presenter

import app.billing.AdTrackerInfo
import app.billing.AdjustTracker
import com.github.kittinunf.result.Result

/**
 * Adjust에서 광고 추적 결과를 얻는다.
 */
internal class AdTrackingFetch {

    /**
     * Adjust로부터 [AdTrackerInfo]를 얻는다.
     *
     * @return 광고 추적 정보를 담은 성공 결과
     */
    suspend fun fetch() = run {
        // Waits on the attribution with no timeout of its own; AdTrackingReceiver bounds the wait
        // to five seconds.
        val attribution = AdjustTracker.getAttribution().receive()
        Result.success(
            AdTrackerInfo(
                attribution.adid,
                attribution.trackerName
            )
        )
    }
}
