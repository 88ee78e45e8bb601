/*
 * Requests an app token or a user token over HTTP and returns a Result holding either the token
 * string or an ApiException. Each public method builds its request through WebRequest, runs it on
 * the IO dispatcher through a small wrapper class, and hands the sent request and the response to
 * logResponse. It then either parses the JSON body down to data.token or maps the failure to an
 * exception chosen by HTTP status.
 */
package app.billing

import app.api.error.ApiException
import app.api.error.ContentErrorException
import app.api.error.MaintenanceException
import app.api.error.RequestRetryException
import app.api.error.ResponseException
import app.network.AppTokenRequest
import app.network.UserTokenRequest
import app.network.WebRequest
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonException

object EnzaService {

    val TAG: String = EnzaService::class.java.simpleName

    /**
     * params may be null; it is passed to AppTokenRequest as given.
     */
    suspend fun issueAppToken(params: AdTrackerInfo?): Result<String, ApiException> {
        val tokenRequest = AppTokenRequest(params)
        val request = WebRequest.build(tokenRequest)
        val charset = Charsets.UTF_8
        val dispatcher = Dispatchers.IO
        // Decodes the response body as UTF-8 text so the JSON parser below receives a String.
        val deserializer = StringDeserializer(charset)

        // The blocking network call runs on the IO dispatcher, and the call yields a Triple of the
        // request as sent, the response and the Result, destructured here.
        val (sentRequest, response, result) = withContext(dispatcher) {
            ServiceCallCoroutine(request, deserializer)()
        }

        logResponse(sentRequest, response)

        return when (result) {
            is Result.Success -> {
                // body still holds the raw text if parsing throws, so the catch branch reports the
                // unparsed reply.
                var body = result.value
                try {
                    val json = Json(JsonConfiguration.Stable)
                    body = json.parse(AppTokenResponse.serializer(), body).data.token
                } catch (ex: JsonException) {
                    return Result.error(ContentErrorException(ex, body))
                }

                // Wraps the extracted token in a successful Result.
                Result.of { body }
            }
            is Result.Failure -> {
                val error = result.error
                // For example, 503 gives MaintenanceException, 404 gives ResponseException and -1
                // gives RequestRetryException.
                val status = response.statusCode
                Result.error(
                    // A negative status means no HTTP response was received
                    if (status !in Integer.MIN_VALUE..-1) {
                        if (status == 503) {
                            MaintenanceException(error, response)
                        } else {
                            ResponseException(error, response)
                        }
                    } else {
                        RequestRetryException(error)
                    }
                )
            }
        }
    }

    /**
     * Follows the same steps as issueAppToken, but builds a UserTokenRequest from the possibly
     * null url, runs it through ServiceFetchCoroutine and parses a UserTokenResponse.
     */
    suspend fun issueUserToken(url: String?): Result<String, ApiException> {
        val userTokenRequest = UserTokenRequest(url)
        val request = WebRequest.build(userTokenRequest)
        val charset = Charsets.UTF_8
        val dispatcher = Dispatchers.IO
        val deserializer = StringDeserializer(charset)

        val (sentRequest, response, result) = withContext(dispatcher) {
            ServiceFetchCoroutine(request, deserializer)()
        }

        logResponse(sentRequest, response)

        return when (result) {
            is Result.Success -> {
                // On a parse failure the catch below receives this raw text, not a token.
                var body = result.value
                try {
                    val json = Json(JsonConfiguration.Stable)
                    body = json.parse(UserTokenResponse.serializer(), body).data.token
                } catch (ex: JsonException) {
                    return Result.error(ContentErrorException(ex, body))
                }

                Result.of { body }
            }
            is Result.Failure -> {
                val error = result.error
                // Any status of 0 or above is treated as a received reply, and only 503 is mapped
                // to MaintenanceException.
                val status = response.statusCode
                Result.error(
                    // A negative status means no HTTP response was received
                    if (status !in Integer.MIN_VALUE..-1) {
                        if (status == 503) {
                            MaintenanceException(error, response)
                        } else {
                            ResponseException(error, response)
                        }
                    } else {
                        RequestRetryException(error)
                    }
                )
            }
        }
    }

    fun logResponse(request: Request, response: Response) {
        DebugLog.isEnabled()
    }
}
