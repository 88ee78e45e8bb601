package app.billing;

/**
 * Process-wide readiness of the bridge: set once every route is registered with the navigator.
 */
public final class AppSettings {
    public static volatile boolean navigatorReady;

    private AppSettings() {
    }

    public static void onNavigatorReady() {
        navigatorReady = true;
    }
}
