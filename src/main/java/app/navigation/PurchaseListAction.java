/*
 * Runs on the presenter's view and asks the presenter's billing client to query purchases. If
 * there is no client, it answers through sendPurchaseListResult with a PurchaseListError carrying
 * code -1.
 */
package app.navigation;

import app.api.error.PurchaseListError;
import app.result.ErrorResult;
import app.store.StoreBillingClient;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import app.support.Lambda0;

public final class PurchaseListAction extends Lambda0 {
    public final PurchaseListRequestHandler handler;

    public PurchaseListAction(PurchaseListRequestHandler purchaseListRequestHandler) {
        super(0);
        this.handler = purchaseListRequestHandler;
    }

    @Override
    public Object b() {
        TtAppFragmentPresenter presenter = (TtAppFragmentPresenter) this.handler.presenter;
        // Read when the action runs on the view, not when the request arrived.
        StoreBillingClient billingClient = presenter.billingClient;
        if (billingClient == null) {
            presenter.sendPurchaseListResult(new ErrorResult(new PurchaseListError("billingClient is not available.", -1)));
        } else {
            billingClient.queryPurchases();
        }
        return Unit.INSTANCE;
    }
}
