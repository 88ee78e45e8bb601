package app.navigation;

import android.webkit.ValueCallback;

public final class ScriptResultCallback<T> implements ValueCallback<String> {
    public static final ScriptResultCallback instance = new ScriptResultCallback();

    // The result of the evaluated script is not used.
    @Override
    public final void onReceiveValue(String result) {
        NavigationMap navigationMap = NavigationMap.INSTANCE;
        String tag = NavigationMap.TAG;
    }
}
