package app.billing;

import app.api.error.ApiException;
import com.github.kittinunf.result.Result

/**
 * Abstraction over where the app token is kept and how it is fetched.
 */
public interface TokenStore
{
    fun get(): String?
    fun isExcludedUrl(url: String): Boolean
    fun saveToken(value: String): Boolean
    suspend fun fetchToken(): Result<String, ApiException>

    /**
     * The Java stores implement this and fetchToken by hand (Continuation last); declared here so
     * Kotlin callers see them as suspend functions.
     */
    suspend fun fetchOrIssueToken(adTrackerInfo: AdTrackerInfo?): Result<String, ApiException> = fetchToken()
}
