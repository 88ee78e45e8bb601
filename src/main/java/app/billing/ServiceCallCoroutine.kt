package app.billing

import a.a.a.a.c_2

class ServiceCallCoroutine(
    private val request: d.c.a.a.b.D,
    private val deserializer: d.c.a.a.b.h<String>
) {

    /**
     * Each invocation repeats the same request and deserializer given at construction.
     */
    suspend operator fun invoke() = c_2.a(request, deserializer)
}
