/*
 * Forwards a bridge URI and its parameters to a named JavaScript function in a WebView. It builds
 * a guarded call script and evaluates it. The result goes to the shared ScriptResultCallback,
 * which does nothing with it. The function name and the WebView are fixed for each instance.
 */
package app.navigation;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsCallInvoker extends Lambda<Boolean> implements Function2<Uri, Object, Boolean> {
    public final String functionName;
    public final WebView webView;

    // The view hands the response parameters over as a JSON string (or null).
    @Override
    public Boolean invoke(Uri uri, Object params) {
        // A second argument that is neither null nor a String makes this cast throw
        // ClassCastException.
        return invoke(uri, (String) params);
    }

    public Boolean invoke(Uri uri, String params) {
        if (uri == null) {
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            throw null;
        } else {
            // With no parameters the page function still receives an object, because a null here
            // becomes an empty JSON object.
            if (params == null) {
                params = "{}";
            }

            // Calls the page's function, if it is defined, with the URI and the parameters object.
            StringBuilder builder = new StringBuilder();
            builder.append("\n            if (typeof ");
            builder.append(this.functionName);
            builder.append(" === \"function\") {\n                ");
            builder.append(this.functionName);
            builder.append("('");
            // Backslashes are doubled before quotes are escaped, so the backslashes added for
            // quotes are not doubled again. For example, a'b is written as 'a\'b' inside the
            // single-quoted literal.
            builder.append(uri.toString().replace("\\", "\\\\").replace("'", "\\'"));
            builder.append("', ");
            builder.append(params);
            builder.append(")\n            }\n            ");
            String script = builder.toString();
            this.webView.evaluateJavascript(script, (ValueCallback)ScriptResultCallback.instance);
            return true;
        }
    }

    public JsCallInvoker(String functionName, WebView webView) {
        super(2);
        this.functionName = functionName;
        this.webView = webView;
    }
}
