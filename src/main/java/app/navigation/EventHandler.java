/*
 * Routes a bridge URI by its event query parameter. A value of purchase, tutorial or GDPR goes to
 * the matching NavigationMap dispatcher along with the event name; purchase and GDPR also get the
 * URI. A missing value is reported later, through a MissingEventAction queued on the view. Any
 * other value is reported at once through sendEventError. The second argument is never read.
 */
package app.navigation;

import android.net.Uri;

import app.api.error.EventParameterRequiredError;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import java.util.Collections;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventHandler extends Lambda<Boolean> implements Function2<Uri, Object, Boolean> {
    public final BridgeOwner bridge;

    @Override
    public Boolean invoke(Uri uri, Object params) {
        if (uri == null) {
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            throw null;
        } else {
            String event = uri.getQueryParameter("event");
            boolean missing;
            // Null and empty both count as missing, so a URI ending '?event=' takes the same path
            // as one with no event parameter.
            if (event != null && event.length() != 0) {
                missing = false;
            } else {
                missing = true;
            }

            // Event names are matched with equals, so case matters: 'Purchase' is not routed and
            // ends in the error branch.
            if (missing) {
                ((TtAppFragmentPresenter)this.bridge).view.runWhenReady(new MissingEventAction(this));
            } else if (Intrinsics.areEqual(event, "purchase")) {
                NavigationMap.dispatchPurchase(NavigationMap.INSTANCE, this.bridge, event, uri);
            } else if (Intrinsics.areEqual(event, "tutorial")) {
                NavigationMap.dispatchNavigation(NavigationMap.INSTANCE, this.bridge, event);
            } else if (Intrinsics.areEqual(event, "GDPR")) {
                NavigationMap.dispatchAdTracking(NavigationMap.INSTANCE, this.bridge, event, uri);
            } else {
                // Any other event is reported back as an error.
                BridgeOwner bridge = this.bridge;
                EventParameterRequiredError error = new EventParameterRequiredError(event, Collections.singletonList("event"));
                ((TtAppFragmentPresenter)bridge).sendEventError(event, error);
            }

            // Every non-null URI yields true, including the error branches.
            return true;
        }
    }

    public EventHandler(BridgeOwner bridge) {
        super(2);
        this.bridge = bridge;
    }
}
