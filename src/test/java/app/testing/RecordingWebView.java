package app.testing;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Test shadow of WebView: keeps every script evaluated in the page and every URL loaded, in order
 * (ShadowWebView keeps only the last of each). Active in every test that extends AppTest.
 */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {
    static final List<String> scripts = new ArrayList<>();
    static final List<String> loads = new ArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        synchronized (scripts) {
            scripts.add(script);
        }
        super.evaluateJavascript(script, callback);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        synchronized (loads) {
            loads.add(url);
        }
        super.loadUrl(url, additionalHttpHeaders);
    }

    static List<String> copy(List<String> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    static void clear() {
        synchronized (scripts) {
            scripts.clear();
        }
        synchronized (loads) {
            loads.clear();
        }
    }
}
