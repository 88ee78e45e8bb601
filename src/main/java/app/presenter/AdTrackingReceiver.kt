package app.presenter

import app.billing.AdjustTracker
import app.api.error.ServerException
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Adjust SDK를 초기화하고 광고 추적 데이터를 얻을 때까지 대기한다.
 */
internal class AdTrackingReceiver {

    /**
     * 광고 추적 데이터를 가져온다.
     * @return 광고 추적 데이터. 5초 안에 얻지 못하면 에러 결과를 돌려준다.
     */
    suspend fun receiveAdTrackingData() = try {
        // Initialization runs outside the timeout, so its time does not count against the five
        // seconds.
        AdjustTracker.initialize()

        // 5초 안에 광고 추적 결과를 받지 못하면 타임아웃된다
        withTimeout(5000L) {
            val fetchResult = AdTrackingFetch().fetch()
            fetchResult
        }
    } catch (e: TimeoutCancellationException) {
        // Only the timeout is caught; any other exception from initialize or fetch propagates to
        // the caller.
        Result.error(ServerException(e))
    }

    /**
     * The presenter's call form: receives the data within the caller's scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) = receiveAdTrackingData()
}
