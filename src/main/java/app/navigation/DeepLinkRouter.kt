/*
 * Routes URI strings to registered handlers: register stores each handler under its route's string
 * form, and dispatch asks the matcher which stored pattern fits the URI, then invokes that
 * handler.
 */
package app.navigation

import android.net.Uri

class DeepLinkRouter : Navigator {

    private val matcher: UriMatcher = UriPatternMatcher()

    private var handlers: MutableMap<String, (uri: Uri, data: Any?) -> Boolean> = mutableMapOf()

    fun register(link: NavigationRoute,
                 handler: (uri: Uri, data: Any?) -> Boolean) {
        // A route whose string form is already registered has its earlier handler replaced.
        handlers[link.toString()] = handler
    }

    override fun dispatch(uri: String): Boolean {
        return dispatch(uri, null)
    }

    override fun dispatch(uri: String, data: Any?): Boolean {
        val pattern = matcher.matchUri(uri, handlers.keys.toTypedArray())
        if (pattern != null) {
            val handler = handlers[pattern]
            if (handler != null) {
                return handler.invoke(Uri.parse(uri), data)
            }
        }
        return false
    }
}
