/*
 * Handles the payment purchase finish request. An absent or empty purchaseId posts
 * PurchaseFinishMissingParamAction; any other value posts PurchaseFinishAction with the id
 * unchanged. It returns true either way.
 */
package app.navigation;

import android.net.Uri;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.jvm.internal.Intrinsics;
import app.support.Lambda2;

public final class PurchaseFinishRequestHandler extends Lambda2 {
    public final BridgeOwner presenter;

    public PurchaseFinishRequestHandler(BridgeOwner bridgeOwner) {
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
        String queryParameter = uri.getQueryParameter("purchaseId");
        // A purchaseId made only of spaces is non-empty, so it goes on to the billing client as it
        // is.
        if (queryParameter == null || queryParameter.length() == 0) {
            ((TtAppFragmentPresenter) this.presenter).view.post(new PurchaseFinishMissingParamAction(this));
        } else {
            ((TtAppFragmentPresenter) this.presenter).view.post(new PurchaseFinishAction(this, queryParameter));
        }
        return true;
    }
}
