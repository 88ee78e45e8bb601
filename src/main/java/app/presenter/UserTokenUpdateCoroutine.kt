package app.presenter

import app.api.error.ApiException
import app.billing.DeviceIdentity
import d.c.a.b.a_2

suspend fun TTAppFragmentPresenter.UserTokenUpdateCoroutine(): a_2<ApiException, TokenSupplier> {
    val tokenRepository = this@UserTokenUpdateCoroutine.tokenRepository

    return when (val responseResult = tokenRepository.fetchToken()) {
        is a_2.a_3 -> {
            // The a_3 payload is passed to a_2.a unchanged and nothing is saved.
            a_2.a(responseResult.a)
        }
        is a_2.b_2 -> {
            val resultX = responseResult.a
            // The token is saved before isExcludedUrl runs and before it is returned.
            tokenRepository.saveToken(resultX)

            tokenRepository.isExcludedUrl(DeviceIdentity.AppSettings())

            a_2.a(TokenSupplier(resultX))
        }
    }
}
