package app.billing;

import android.util.Log;

/**
 * Debug logging is on when the EnzaService tag is loggable at DEBUG (adb shell setprop log.tag.EnzaService DEBUG).
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static boolean isEnabled() {
        return Log.isLoggable(EnzaService.INSTANCE.getTAG(), Log.DEBUG);
    }
}
