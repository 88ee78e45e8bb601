/*
 * Fetches a token through the presenter's repository and saves it. It then calls isExcludedUrl
 * with the default URL and returns the token wrapped in TokenSupplier. If the fetch fails, its
 * ApiException is passed on unchanged and nothing is saved.
 */
package app.presenter

import app.api.error.ApiException
import app.billing.DeviceIdentity
import com.github.kittinunf.result.Result

suspend fun TtAppFragmentPresenter.UserTokenUpdateCoroutine(): Result<String, ApiException> {
    val tokenRepository = this@UserTokenUpdateCoroutine.tokenRepository

    return when (val responseResult = tokenRepository.fetchToken()) {
        is Result.Failure -> {
            Result.error(responseResult.error)
        }
        is Result.Success -> {
            val resultX = responseResult.value
            tokenRepository.saveToken(resultX)

            tokenRepository.isExcludedUrl(DeviceIdentity.AppSettings.getDefaultUrl())

            Result.of(TokenSupplier(resultX))
        }
    }
}
