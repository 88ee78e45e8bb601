/*
 * Handles the payment purchase list request, which takes no parameters. Any non-null URI posts
 * PurchaseListAction onto the presenter's view and returns true; a null URI throws.
 */
package app.navigation;

import android.net.Uri;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.jvm.internal.Intrinsics;
import app.support.Lambda2;

public final class PurchaseListRequestHandler extends Lambda2 {
    public final BridgeOwner presenter;

    public PurchaseListRequestHandler(BridgeOwner bridgeOwner) {
        super(2);
        this.presenter = bridgeOwner;
    }

    @Override
    public Object a(Object obj, Object obj2) {
        if ((Uri) obj == null) {
            Intrinsics.checkParameterIsNotNull(obj, "<anonymous parameter 0>");
            throw null;
        }
        ((TtAppFragmentPresenter) this.presenter).view.post(new PurchaseListAction(this));
        return true;
    }
}
