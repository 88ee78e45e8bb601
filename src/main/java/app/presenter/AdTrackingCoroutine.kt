package app.presenter

import app.billing.AdTrackerInfo
import d.c.a.b.a_2

suspend fun TTAppFragmentPresenter.AdTrackingCoroutine(resultCallback: (AdTrackerInfo?) -> Unit) {
    // Each branch calls resultCallback once, and a_3 passes null.
    when (val response = fetchAppUserId()) {
        is a_2.b_2 -> {
            resultCallback(response.a)
        }
        is a_2.a_3 -> {
            resultCallback(null)
        }
    }
}
