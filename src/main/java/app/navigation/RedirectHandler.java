/*
 * Treats the whole query string of a bridge URI as a destination and queues a RedirectAction to
 * open it. When there is no query, it reports an error route with status 500 and a message to the
 * view's trackEvent right away, and queues nothing.
 */
package app.navigation;

import android.net.Uri;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RedirectHandler extends Lambda<Boolean> implements Function2<Uri, Object, Boolean> {
    public final BridgeOwner bridge;

    @Override
    public Boolean invoke(Uri uri, Object params) {
        if (uri == null) {
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            throw null;
        } else {
            // getQuery returns the decoded text after '?', so for a URI ending '?abc' the
            // destination is 'abc'. A URI without '?' gives null.
            String query = uri.getQuery();
            if (query == null) {
                NavigationRoute route = new NavigationRoute("enza", "/redirect/error");
                route.queryParams.put("status", 500);
                Map message = Collections.singletonMap("message", "Destination URI should be passed as query string.");
                Intrinsics.checkExpressionValueIsNotNull(message, "java.util.Collections.si…(pair.first, pair.second)");
                ((TtAppFragmentPresenter)this.bridge).view.trackEvent(route, message);
            } else {
                ((TtAppFragmentPresenter)this.bridge).view.runWhenReady(new RedirectAction(this, query));
            }

            // true is returned in both branches, the error branch included.
            return true;
        }
    }

    public RedirectHandler(BridgeOwner bridge) {
        super(2);
        this.bridge = bridge;
    }
}
