package app.presenter

/**
 * The presenter names a route's parts; the Java NavigationRoute constructor takes them in order.
 */
internal fun NavigationRoute(serviceName: String, endPoint: String) = app.navigation.NavigationRoute(serviceName, endPoint)
