/*
 * Hosts the page in a JavaScript-enabled WebView and wires it to the bridge. onCreateView builds
 * the WebView, its client and the presenter, registers the routes on the router, and then starts
 * the ad-attribution coroutine. Navigation from the page passes through shouldOverrideUrl:
 * app-scheme URLs go to the router, authentication URLs open in a custom tab, and the rest load in
 * place. Answers to the page leave through trackEvent, and load errors become a two-button dialog
 * through showPermissionDialog.
 */
package jp.co.drecom.tt.presentation.view.fragment;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.api.error.ApiError;
import app.api.error.PageLoadFailedException;
import app.billing.DeviceIdentity;
import app.billing.EnzaConfig;
import app.navigation.DeepLinkRouter;
import app.navigation.NavigationMap;
import app.navigation.NavigationRoute;
import app.presenter.AdTrackingCoroutineKt;
import app.presenter.TtAppFragmentPresenter;
import app.push.dialog.ActionRunnable;
import app.push.dialog.ConfirmClickListener;
import app.push.dialog.DenyClickListener;
import app.push.dialog.FragmentResultHandler;
import app.push.dialog.LinkOpenHandler;
import app.push.dialog.NotificationDialogController;
import app.web.AppWebViewClient;
import app.web.WebViewClientDelegate;

import com.bandainamcoent.nxb_nt_en.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import org.json.JSONObject;

/**
 * Holds the game's WebView, the bridge router and the presenter; bridge URLs from the page go to
 * the router, responses come back to the page's onNativeEvent.
 */
public final class TTAppFragment extends Fragment implements NotificationDialogController, WebViewClientDelegate {
    public static final TTAppFragment Companion = null;
    /**
     * The simple class name; TTAppActivity uses it as the fragment's tag both to add the fragment
     * and to find it.
     */
    private static final String TAG = TTAppFragment.class.getSimpleName();

    private WebView webView;
    /**
     * The router is created with the fragment, not the view, so a recreated view registers its
     * routes again on this same router.
     */
    private final DeepLinkRouter router = new DeepLinkRouter();
    private TtAppFragmentPresenter presenter;

    // Fragment.getTag() is an instance method, so the static one is named after the TAG constant.
    public static String getTAG() {
        return TAG;
    }

    public TtAppFragmentPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view creation makes a new WebView and a new presenter, so nothing of the old page
        // or presenter carries over.
        this.webView = new WebView(requireContext());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new AppWebViewClient(this));
        this.presenter = new TtAppFragmentPresenter(this);
        // Routes are registered before the view is returned, so bridge URLs from the first page
        // already find their handlers.
        NavigationMap.INSTANCE.registerRoutes(this.router, this.webView, this.presenter);
        // The start: ad attribution first, then FragmentResultHandler goes on to verifyPurchase.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                // This runs on GlobalScope, so it is not cancelled when the fragment goes away;
                // FragmentResultHandler keeps this fragment for the next step.
                return AdTrackingCoroutineKt.AdTrackingCoroutine(presenter, new FragmentResultHandler(TTAppFragment.this), continuation);
            }
        });
        return this.webView;
    }

    public void loadUrl(String url) {
        this.webView.loadUrl(url);
    }

    // The back key is the page's to handle.
    public void onBackPressed() {
        // Sends application /back with no parameters; trackEvent then passes null instead of JSON.
        trackEvent(new NavigationRoute("application", "/back"), null);
    }

    @Override
    public void clearState() {
        // Only the back/forward list is cleared; the page on screen stays.
        this.webView.clearHistory();
    }

    @Override
    public boolean isEnabled() {
        return this.webView.isEnabled();
    }

    @Override
    public void openUrl(String url) {
        loadUrl(url);
    }

    @Override
    public boolean runWhenReady(Function0<Unit> action) {
        // View.post returns false when the action cannot be queued, and that result goes back to
        // the caller.
        return this.webView.post(new ActionRunnable(action));
    }

    // Confirm answers true (close), Deny answers false (the callers retry on false).
    @Override
    public void showPermissionDialog(ApiError apiError, Function1<? super Boolean, Unit> callback) {
        // Both listeners receive the error's title and message along with the callback, and the
        // dialog cannot be dismissed outside its buttons.
        new AlertDialog.Builder(getActivity()).setTitle(apiError.getTitle()).setMessage(apiError.getUserMessage()).setCancelable(false)
            .setPositiveButton(R.string.error_dialog_close_button, new ConfirmClickListener(apiError.getTitle(), apiError.getUserMessage(), callback, apiError))
            .setNegativeButton(R.string.error_dialog_retry_button, new DenyClickListener(apiError.getTitle(), apiError.getUserMessage(), callback, apiError)).create().show();
    }

    // The response route and its parameters as JSON go to the router, whose JsCallInvoker calls onNativeEvent.
    @Override
    public boolean trackEvent(NavigationRoute navigationRoute, Map<String, ? extends Object> map) {
        // The route's toString is the key the router dispatches on. For example, a map
        // {status=400} goes as the JSON text {"status":400}.
        return this.router.dispatch(navigationRoute.toString(), map != null ? new JSONObject(map).toString() : null);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // The failing request's URL goes both into the error shown and to LinkOpenHandler, which
        // receives the dialog's answer.
        showPermissionDialog(new PageLoadFailedException(webResourceRequest.getUrl()), new LinkOpenHandler(this, webResourceRequest.getUrl()));
    }

    @Override
    public boolean shouldOverrideRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // Request-based and string-based overrides share one decision.
        return shouldOverrideUrl(webView, webResourceRequest.getUrl().toString());
    }

    // The app's scheme goes to the router, authentication pages open in a custom tab, others load here.
    @Override
    public boolean shouldOverrideUrl(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        if (DeviceIdentity.AppSettings.shouldIntercept(uri)) {
            // Dispatched with the URL alone. Returning true stops the WebView from trying to load
            // the app's own scheme.
            this.router.dispatch(url);
            return true;
        }
        if (EnzaConfig.INSTANCE.isAuthenticationUrl(uri)) {
            // Returning true keeps the WebView on its current page while the custom tab shows the
            // authentication page.
            this.presenter.openCustomTab(uri);
            return true;
        }
        return false;
    }
}
