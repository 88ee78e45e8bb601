/*
 * Calls fetchAppUserId on the presenter and passes the tracker info to the callback on success, or
 * null on failure.
 */
package app.presenter

import app.billing.AdTrackerInfo
import com.github.kittinunf.result.Result

suspend fun TTAppFragmentPresenter.AdTrackingCoroutine(resultCallback: (AdTrackerInfo?) -> Unit) {
    when (val response = fetchAppUserId()) {
        is Result.Success -> {
            resultCallback(response.value)
        }
        is Result.Failure -> {
            resultCallback(null)
        }
    }
}
