/*
 * Handles the payment purchase request. It reads productId and posts PurchaseAction2 with that id
 * onto the presenter's view, or PurchaseMissingParamAction when the id is absent or empty. It
 * returns true right away.
 */
package app.navigation;

import android.net.Uri;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.jvm.internal.Intrinsics;
import app.support.Lambda2;

public final class PurchaseUriHandler extends Lambda2 {
    public final BridgeOwner presenter;

    public PurchaseUriHandler(BridgeOwner bridgeOwner) {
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
        String queryParameter = uri.getQueryParameter("productId");
        // A productId= with no value gives an empty string and counts as missing.
        if (queryParameter == null || queryParameter.length() == 0) {
            ((TtAppFragmentPresenter) this.presenter).view.post(new PurchaseMissingParamAction(this));
        } else {
            ((TtAppFragmentPresenter) this.presenter).view.post(new PurchaseAction2(this, queryParameter));
        }
        return true;
    }
}
