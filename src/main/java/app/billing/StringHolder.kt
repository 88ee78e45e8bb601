package app.billing

import android.webkit.CookieManager
import app.api.error.AppTokenMissingException
import app.api.error.ApiException
import com.github.kittinunf.result.Result

/**
 * The user-token store: fetchToken issues a user token for the app token kept in prefs; a saved
 * token is held in value and set as a cookie for EnzaConfig's cookie domain.
 */
class StringHolder(private val prefs: TokenPreferenceStore) : TokenStore {
    @JvmField
    var value: String? = null

    override fun get(): String? = value

    override fun isExcludedUrl(url: String): Boolean = false

    override fun saveToken(value: String): Boolean {
        this.value = value
        CookieManager.getInstance().setCookie(EnzaConfig.INSTANCE.cookieDomain, "user_token=$value")
        return true
    }

    override suspend fun fetchToken(): Result<String, ApiException> {
        val appToken = prefs.get() ?: return Result.error(AppTokenMissingException())
        return EnzaService.issueUserToken(appToken)
    }

    fun clearStrings() {
        value = null
    }
}
