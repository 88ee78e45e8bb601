/*
 * Wraps a Fuel request; invoking it suspends until the reply arrives, then returns request,
 * response and Result.
 */
package app.billing

import com.github.kittinunf.fuel.coroutines.awaitResponseResult

class ServiceFetchCoroutine(
    private val request: com.github.kittinunf.fuel.core.Request,
    private val deserializer: com.github.kittinunf.fuel.core.Deserializable<String>
) {

    suspend operator fun invoke() = request.awaitResponseResult(deserializer)
}
