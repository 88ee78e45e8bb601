/*
 * Connects the bridge routes between the web view and the presenter, and checks tracking
 * parameters before posting work to the presenter's view. registerRoutes binds each request route
 * to its own handler built on the presenter, binds each other route to one shared JsCallInvoker,
 * then calls AppSettings.onNavigatorReady. bindNavigator only checks its arguments and makes the
 * same ready call. The handle methods are reached through the static dispatch helpers. They
 * collect the names of invalid parameters, then post either a success action or an action carrying
 * that list.
 */
package app.navigation;

import android.net.Uri;
import android.webkit.WebView;

import app.billing.AppSettings;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NavigationMap {
    /**
     * The private constructor leaves this as the only instance of the class.
     */
    public static final NavigationMap INSTANCE = new NavigationMap();
    public static final String TAG;

    static {
        String simpleName = NavigationMap.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "NavigationMap::class.java.simpleName");
        TAG = simpleName;
    }

    private NavigationMap() {
    }

    /**
     * Checks that both arguments are non-null, then signals AppSettings that a navigator is ready,
     * without registering any route. A null argument throws before the signal.
     */
    public final void bindNavigator(Navigator navigator, BridgeOwner bridgeOwner) {
        if (navigator == null) {
            Intrinsics.checkParameterIsNotNull(navigator, "navigator");
            throw null;
        } else if (bridgeOwner == null) {
            Intrinsics.checkParameterIsNotNull(bridgeOwner, "presenter");
            throw null;
        } else {
            AppSettings.onNavigatorReady();
        }
    }

    /**
     * The navigator must be a DeepLinkRouter, or the cast below throws ClassCastException. Null
     * arguments throw before anything is registered.
     */
    public final void registerRoutes(Navigator navigator, WebView webView, BridgeOwner bridgeOwner) {
        if (navigator == null) {
            Intrinsics.checkParameterIsNotNull(navigator, "navigator");
            throw null;
        } else if (webView == null) {
            Intrinsics.checkParameterIsNotNull(webView, "webView");
            throw null;
        } else if (bridgeOwner == null) {
            Intrinsics.checkParameterIsNotNull(bridgeOwner, "presenter");
            throw null;
        } else {
            // One invoker, built with the name onNativeEvent and this web view, is shared by every
            // response route.
            JsCallInvoker jsCallInvoker = new JsCallInvoker("onNativeEvent", webView);
            DeepLinkRouter deepLinkRouter = (DeepLinkRouter) navigator;
            // Each request route gets a fresh handler wrapping the same presenter, and its
            // /response twin under the same feature goes to the shared invoker.
            deepLinkRouter.register(new NavigationRoute("launch", "/store/request"), new SyncHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("launch", "/store/response"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("payment", "/product/list/request"), new ProductListRequestHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("payment", "/product/list/response"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("payment", "/purchase/request"), new PurchaseUriHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("payment", "/purchase/response"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("payment", "/purchase/finish/request"), new PurchaseFinishRequestHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("payment", "/purchase/finish/response"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("payment", "/purchase/list/request"), new PurchaseListRequestHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("payment", "/purchase/list/response"), jsCallInvoker);
            // The redirect error route and application /back have no request handler here; they
            // are bound only to the invoker.
            deepLinkRouter.register(new NavigationRoute("enza", "/redirect"), new RedirectHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("enza", "/redirect/error"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("application", "/back"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("application", "/finish"), new AppFinishRequestHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("notification", "/autoinit/state/request"), new RestoreHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("notification", "/autoinit/state/response"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("notification", "/autoinit/set/request"), new AutoInitSetRequestHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("notification", "/autoinit/set/response"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("notification", "/token/request"), new TokenRequestHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("notification", "/token/response"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("adjust", "/appuserid/add/request"), new UserIdHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("adjust", "/appuserid/add/response"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("adjust", "/appuserid/remove/request"), new ExitHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("adjust", "/appuserid/remove/response"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("adjust", "/trackevent/request"), new EventHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("adjust", "/trackevent/response"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("application", "/version_check/request"), new VersionCheckRequestHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("application", "/version_check/response"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("device", "/device_info/request"), new ResumeHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("device", "/device_info/response"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("local_push", "/clear/request"), new FinishHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("local_push", "/clear/response"), jsCallInvoker);
            deepLinkRouter.register(new NavigationRoute("local_push", "/register/request"), new LocalPushRegisterHandler(bridgeOwner));
            deepLinkRouter.register(new NavigationRoute("local_push", "/register/response"), jsCallInvoker);
            // Fires after the last registration, so every route above is already bound when the
            // ready signal goes out.
            AppSettings.onNavigatorReady();
        }
    }

    /**
     * EventHandler's names for the three event handlers below.
     */
    public static void dispatchPurchase(NavigationMap map, BridgeOwner bridgeOwner, String event, Uri uri) {
        map.handlePurchaseRequest(bridgeOwner, event, uri);
    }

    public static void dispatchNavigation(NavigationMap map, BridgeOwner bridgeOwner, String event) {
        map.handleNavigation(bridgeOwner, event);
    }

    public static void dispatchAdTracking(NavigationMap map, BridgeOwner bridgeOwner, String event, Uri uri) {
        map.handleAdTracking(bridgeOwner, event, uri);
    }

    /**
     * Posts a DispatchAction carrying the event name to the presenter's view; no parameter is
     * checked.
     */
    public final void handleNavigation(BridgeOwner bridgeOwner, String str) {
        ((TtAppFragmentPresenter) bridgeOwner).view.post(new DispatchAction(bridgeOwner, str));
    }

    /**
     * Needs a positive price plus a non-empty currencyCode and purchaseId. TrackListAction
     * receives the Ref holder, not a bare list.
     */
    public final void handlePurchaseRequest(final BridgeOwner bridgeOwner, final String str, Uri uri) {
        String queryParameter = uri.getQueryParameter("price");
        // A missing price becomes 0.0 and is rejected below. A non-numeric price throws
        // NumberFormatException here, before anything is posted.
        // It is caught, and the price is rejected as a missing one.
        double parseDouble;
        try {
            parseDouble = queryParameter != null ? Double.parseDouble(queryParameter) : 0.0;
        } catch (NumberFormatException e) {
            parseDouble = 0.0;
        }
        final String queryParameter2 = uri.getQueryParameter("currencyCode");
        final String queryParameter3 = uri.getQueryParameter("purchaseId");
        // Invalid parameter names are appended in the fixed order price, currencyCode, purchaseId.
        Ref.ObjectRef<List<String>> tVar = new Ref.ObjectRef<>();
        tVar.element = new ArrayList<>();
        // Zero and negative prices count as missing, so price=0 is reported the same as no price
        // at all.
        if (parseDouble <= 0.0d) {
            tVar.element.add("price");
        }
        boolean z = true;
        if (queryParameter2 == null || queryParameter2.length() == 0) {
            tVar.element.add("currencyCode");
        }
        if (queryParameter3 == null || queryParameter3.length() == 0) {
            tVar.element.add("purchaseId");
        }
        List<String> list = tVar.element;
        // Example: price=1.5, currencyCode=USD and an empty purchaseId leave the list as
        // [purchaseId]. So z becomes false and TrackListAction is posted instead of
        // TrackValueAction.
        if (list.size() > 0) {
            z = false;
        }
        if (z) {
            ((TtAppFragmentPresenter) bridgeOwner).view.post(new TrackValueAction(bridgeOwner, str, parseDouble, queryParameter2, queryParameter3));
        } else {
            ((TtAppFragmentPresenter) bridgeOwner).view.post(new TrackListAction(bridgeOwner, str, tVar));
        }
    }

    /**
     * Each flag must be exactly "0" or "1". Anything else, such as "true", " 1" or an empty value,
     * adds that flag's name to the list.
     */
    public final void handleAdTracking(final BridgeOwner bridgeOwner, final String str, Uri uri) {
        String queryParameter = uri.getQueryParameter("adTargetingFlg");
        String queryParameter2 = uri.getQueryParameter("analyticsFlg");
        Ref.ObjectRef<List<String>> tVar = new Ref.ObjectRef<>();
        tVar.element = new ArrayList<>();
        boolean z = false;
        if (queryParameter == null || queryParameter.length() == 0) {
            tVar.element.add("adTargetingFlg");
        } else if (!Intrinsics.areEqual(queryParameter, "0") && !Intrinsics.areEqual(queryParameter, "1")) {
            tVar.element.add("adTargetingFlg");
        }
        if (queryParameter2 == null || queryParameter2.length() == 0) {
            tVar.element.add("analyticsFlg");
        } else if (!Intrinsics.areEqual(queryParameter2, "0") && !Intrinsics.areEqual(queryParameter2, "1")) {
            tVar.element.add("analyticsFlg");
        }
        // Here z true means something is invalid, the reverse of its meaning in
        // handlePurchaseRequest. Example: adTargetingFlg=1 and analyticsFlg=2 give [analyticsFlg],
        // so TrackEventAction is posted. Only when both flags pass is TrackParamsAction posted,
        // with the two raw strings.
        if (tVar.element.size() > 0) {
            z = true;
        }
        if (z) {
            ((TtAppFragmentPresenter) bridgeOwner).view.post(new TrackEventAction(bridgeOwner, str, tVar));
        } else {
            ((TtAppFragmentPresenter) bridgeOwner).view.post(new TrackParamsAction(bridgeOwner, str, queryParameter, queryParameter2));
        }
    }
}
