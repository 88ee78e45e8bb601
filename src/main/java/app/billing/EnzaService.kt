package app.billing

import app.api.error.ApiError
import app.api.error.ContentErrorException
import app.api.error.MaintenanceException
import app.api.error.RequestRetryException
import app.api.error.ResponseException
import app.network.AppTokenRequest
import app.network.UserTokenRequest
import app.network.WebRequest
import d.c.a.a.b.D
import d.c.a.a.b.I
import f.g.b.a.c.l.S
import g.a.O

object EnzaService {

    val TAG: String = EnzaService::class.java.simpleName

    /**
     * Success carries only the token from the response envelope, not the raw body; every failure
     * is mapped to an ApiError subtype.
     */
    suspend fun requestPage(params: AppTokenParams): d.c.a.b.a_2<String, ApiError> {
        val tokenRequest = AppTokenRequest(params)
        val request = WebRequest.build(tokenRequest)
        val charset = f.i.a_2.a
        val dispatcher = O.b
        val deserializer = d.c.a.a.b.a.a_2(charset)

        // Runs the request on dispatcher O.b; the response is kept so its status is available for
        // error mapping.
        val (sentRequest, response, result) = S.a(dispatcher) {
            ServiceCallCoroutine(request, deserializer)()
        }

        logResponse(sentRequest, response)

        return when (result) {
            is d.c.a.b.a_2.b_2 -> {
                var body = result.a
                // A body that fails to parse returns ContentErrorException carrying the raw text,
                // so it is not lost.
                try {
                    val json = g.b.b.a_2(g.b.b.d_2.a())
                    body = json.a(AppTokenResponse.serializer(), body).data.token
                } catch (ex: g.b.b.e_2) {
                    return d.c.a.b.a_2.a(ContentErrorException(ex, body))
                }

                d.c.a.b.a_2.a { body }
            }
            is d.c.a.b.a_2.a_3 -> {
                val error = result.a
                val status = response.c
                // Example: 503 gives MaintenanceException, 404 or 0 give ResponseException, and -1
                // gives RequestRetryException.
                d.c.a.b.a_2.a(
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
     * Same flow as requestPage, but the request is built from a URL and parsed as
     * UserTokenResponse.
     */
    suspend fun requestPageFromUrl(url: String): d.c.a.b.a_2<String, ApiError> {
        val userTokenRequest = UserTokenRequest(url)
        val request = WebRequest.build(userTokenRequest)
        val charset = f.i.a_2.a
        val dispatcher = O.b
        val deserializer = d.c.a.a.b.a.a_2(charset)

        val (sentRequest, response, result) = S.a(dispatcher) {
            ServiceFetchCoroutine(request, deserializer)()
        }

        logResponse(sentRequest, response)

        return when (result) {
            is d.c.a.b.a_2.b_2 -> {
                var body = result.a
                try {
                    val json = g.b.b.a_2(g.b.b.d_2.a())
                    body = json.a(UserTokenResponse.serializer(), body).data.token
                } catch (ex: g.b.b.e_2) {
                    return d.c.a.b.a_2.a(ContentErrorException(ex, body))
                }

                d.c.a.b.a_2.a { body }
            }
            is d.c.a.b.a_2.a_3 -> {
                val error = result.a
                val status = response.c
                // Same status mapping as requestPage: only negative codes become retryable.
                d.c.a.b.a_2.a(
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

    fun logResponse(request: D, response: I) {
        DebugLog.isEnabled()
    }
}
