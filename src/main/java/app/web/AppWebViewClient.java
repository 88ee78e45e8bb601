/*
 * WebViewClient that hands page decisions to a required WebViewClientDelegate: both URL-override
 * forms and request errors go to the delegate, and resources matching DeviceIdentity's intercept
 * rule stop the current load and go to the delegate's shouldOverrideUrl.
 */
package app.web;

import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.billing.DeviceIdentity;

import kotlin.jvm.internal.Intrinsics;

public final class AppWebViewClient extends WebViewClient {
    public final WebViewClientDelegate delegate;

    static {
        String simpleName = AppWebViewClient.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "AppWebViewClient::class.java.simpleName");
    }

    public AppWebViewClient(WebViewClientDelegate webViewClientDelegate) {
        // A null delegate is rejected here with an exception, so every method can use delegate
        // without a null check.
        if (webViewClientDelegate != null) {
            this.delegate = webViewClientDelegate;
        } else {
            Intrinsics.checkParameterIsNotNull(webViewClientDelegate, "delegate");
            throw null;
        }
    }

    // Matching resource URLs are not loaded but handed to the delegate.
    @Override
    public void onLoadResource(WebView webView, String str) {
        // A null URL throws instead of being ignored.
        if (str != null) {
            Uri parse = Uri.parse(str);
            Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(this)");
            if (DeviceIdentity.AppSettings.shouldIntercept(parse)) {
                // webView may be null; stopLoading is then skipped, but the delegate is still
                // called with that null view.
                if (webView != null) {
                    webView.stopLoading();
                }
                // onLoadResource returns nothing, so the delegate's boolean answer is not used
                // here.
                this.delegate.shouldOverrideUrl(webView, str);
                return;
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(str, "url");
        throw null;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Only errors that carry a request go to the delegate; a null request falls back to the
        // base handling.
        if (webResourceRequest != null) {
            this.delegate.onReceivedError(webView, webResourceRequest, webResourceError);
        } else {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        // The built-in account goes only to the game's own host; any other host is refused.
        if (httpAuthHandler != null && Uri.parse(DeviceIdentity.AppSettings.getDefaultUrl()).getHost().equals(str)) {
            // The host match is an exact string comparison against the default URL's host, so a
            // subdomain or a different case goes to the else branch.
            httpAuthHandler.proceed("example_user", "YOUR_PASSWORD");
        } else {
            // The base implementation cancels the request.
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // A present request goes to the delegate's request method; otherwise the base decision
        // applies.
        if (webResourceRequest != null) {
            return this.delegate.shouldOverrideRequest(webView, webResourceRequest);
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The string form, used on older platform versions, goes straight to the delegate, a null
        // URL included.
        return this.delegate.shouldOverrideUrl(webView, str);
    }
}
