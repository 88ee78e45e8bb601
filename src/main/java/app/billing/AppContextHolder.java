package app.billing;

import android.content.Context;

/**
 * The application context, set once when the process starts; null before that.
 */
public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {
    }
}
