package app.billing

import a.a.a.a.c_2

class ServiceFetchCoroutine(
    private val request: d.c.a.a.b.D,
    private val deserializer: d.c.a.a.b.h<String>
) {

    /**
     * Identical to ServiceCallCoroutine; requestPageFromUrl uses this class instead.
     */
    suspend operator fun invoke() = c_2.a(request, deserializer)
}
