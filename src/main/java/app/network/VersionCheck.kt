/*
 * Fetches version-check data over HTTP, keeps the last parsed reply in one shared instance, and
 * exposes it as flags and a map. The getters reflect server data only once versionCheck has
 * succeeded and parsed a reply; until then they give false and an empty version.
 */
package app.network

import app.api.error.AppException
import app.api.error.RequestRetryException
import app.api.error.ResponseException
import com.github.kittinunf.fuel.coroutines.awaitStringResponseResult
import com.github.kittinunf.result.Result
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonException

class VersionCheck private constructor() {

    var result: VersionCheckContent? = null

    private object HOLDER {
        val instance = VersionCheck()
    }

    suspend fun versionCheck(): Result<String, AppException> {

        val request = VersionCheckRequest()

        val (_, response, s) = WebRequest.create(request).awaitStringResponseResult()

        return when (s) {
            is Result.Success -> {
                val jsonStr = s.value

                // A response that cannot be parsed leaves the previous result in place
                try {
                    result = Json(JsonConfiguration.Stable).parse(VersionCheckContent.serializer(), jsonStr)
                } catch (e: JsonException) {
                }

                // The success value is not the parsed body; callers read the outcome through
                // result and the getters.
                Result.of(EmptyStringProvider.instance)
            }
            is Result.Failure -> {
                val error = s.error
                // A negative status code means no response was received
                if (response.statusCode < 0) {
                    Result.error(RequestRetryException(error))
                } else {
                    Result.error(ResponseException(error, response))
                }
            }
        }
    }

    val jsonObject: Map<String, Any>
        get() {
            // The map is built anew on each read, e.g. with no result yet it holds app_review
            // false, need_update false and required_version empty.
            val js = arrayOf(
                Pair("app_review", isAppReview),
                Pair("need_update", result?.needUpdate ?: false),
                Pair("required_version", result?.requiredVersion ?: "")
            ).toMap()
            return js
        }

    val isAppReview: Boolean
        get() {
            return result?.appReview ?: false
        }

    companion object {
        /**
         * Lazy delegation creates the instance through HOLDER on first access, so all callers
         * share one result.
         */
        val instance: VersionCheck by lazy { HOLDER.instance }
    }
}
