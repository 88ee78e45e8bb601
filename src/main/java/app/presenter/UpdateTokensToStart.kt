/*
 * Fetches or issues an app token through the presenter's prefs, stores it in SharedPreferences,
 * then requests a user token; onTokenReady runs only when both steps succeed, and onError gets the
 * first failure.
 */
package app.presenter

import app.billing.AdTrackerInfo
import app.billing.PrefKey
import app.api.error.ApiException
import com.github.kittinunf.result.Result

internal class UpdateTokensToStart(
    private val presenter: TTAppFragmentPresenter,
    private val params: AdTrackerInfo?,
    private val onTokenReady: () -> Unit,
    private val onError: (ApiException) -> Unit
) {
    suspend fun updateTokens() {
        when(val tokenResult = presenter.prefs.fetchOrIssueToken(params) ) {
            is Result.Success -> {
                val token: String = tokenResult.value
                // SharedPreferences에 토큰을 기억시킨다.
                with(presenter.prefs) {
                    // The stored value is null before any token is saved, so the first token is
                    // always written; an unchanged token skips the write.
                    if (token != sharedPreferences.getString(PrefKey.APP_TOKEN.name, null)) {
                        // commit() writes synchronously, so the save completes before the user
                        // token request starts.
                        sharedPreferences.edit().putString(PrefKey.APP_TOKEN.name, token).commit()
                    }
                }
                when(val userTokenResult = presenter.requestUserToken()) {
                    is Result.Success -> onTokenReady()
                    is Result.Failure -> onError(userTokenResult.error)
                }
            }
            is Result.Failure -> onError(tokenResult.error)
        }
    }
}
