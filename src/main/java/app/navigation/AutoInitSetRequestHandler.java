/*
 * Handles the notification autoinit set request. It reads the enabled query parameter and posts
 * either AutoInitSetAction with the raw string or AutoInitMissingParamAction onto the presenter's
 * view. It returns true in both cases.
 */
package app.navigation;

import android.net.Uri;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.jvm.internal.Intrinsics;
import app.support.Lambda2;

public final class AutoInitSetRequestHandler extends Lambda2 {
    public final BridgeOwner presenter;

    public AutoInitSetRequestHandler(BridgeOwner bridgeOwner) {
        super(2);
        this.presenter = bridgeOwner;
    }

    @Override
    public Object a(Object obj, Object obj2) {
        Uri uri = (Uri) obj;
        if (uri == null) {
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            throw null;
        }
        String queryParameter = uri.getQueryParameter("enabled");
        // A key with no value, as in enabled=, gives an empty string and counts as absent; any
        // non-empty text is parsed later by the action.
        if (queryParameter == null || queryParameter.length() == 0) {
            ((TtAppFragmentPresenter) this.presenter).view.post(new AutoInitMissingParamAction(this));
        } else {
            ((TtAppFragmentPresenter) this.presenter).view.post(new AutoInitSetAction(this, queryParameter));
        }
        return true;
    }
}
