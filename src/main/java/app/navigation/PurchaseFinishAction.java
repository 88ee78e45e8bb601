/*
 * Runs on the presenter's view with a non-empty purchaseId and asks the presenter's billing client
 * to finish that purchase. If there is no billing client, it answers through
 * sendPurchaseFinishResult with a PurchaseFinishError carrying code -1 instead.
 */
package app.navigation;

import app.api.error.PurchaseFinishError;
import app.result.ErrorResult;
import app.store.StoreBillingClient;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.support.Lambda0;

public final class PurchaseFinishAction extends Lambda0 {
    public final PurchaseFinishRequestHandler handler;
    public final String purchaseId;

    public PurchaseFinishAction(PurchaseFinishRequestHandler purchaseFinishRequestHandler, String str) {
        super(0);
        this.handler = purchaseFinishRequestHandler;
        this.purchaseId = str;
    }

    @Override
    public Object b() {
        TtAppFragmentPresenter presenter = (TtAppFragmentPresenter) this.handler.presenter;
        String purchaseId = this.purchaseId;
        if (purchaseId == null) {
            Intrinsics.checkParameterIsNotNull(purchaseId, "purchaseId");
            throw null;
        }
        // The client is looked up when the action runs on the view, not when the request was
        // handled.
        StoreBillingClient billingClient = presenter.billingClient;
        if (billingClient == null) {
            presenter.sendPurchaseFinishResult(new ErrorResult(new PurchaseFinishError("billingClient is not available.", -1)));
        } else {
            billingClient.finishPurchase(purchaseId);
        }
        return Unit.INSTANCE;
    }
}
