/*
 * Callbacks AppWebViewClient forwards to: an error report plus two URL-override checks, one per
 * request form, whose boolean answers become the client's override results.
 */
package app.web;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface WebViewClientDelegate {
    void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError);

    boolean shouldOverrideRequest(WebView webView, WebResourceRequest webResourceRequest);

    boolean shouldOverrideUrl(WebView webView, String str);
}
