package app.navigation;

import app.api.error.PurchaseFinishError;
import app.presenter.TtAppFragmentPresenter;
import app.result.ErrorResult;
import app.store.StoreBillingClient;

/**
 * Finishes one purchase by id on the presenter's view thread.
 */
public final class PurchaseFinishAction extends f.d.b.j implements f.d.a.a_2 {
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
            f.d.b.i.a("purchaseId");
            throw null;
        }
        // The client is read when this action runs. If it is null, a PurchaseFinishError with code
        // -1 goes through sendPurchaseFinishResult and nothing is finished.
        StoreBillingClient billingClient = presenter.billingClient;
        if (billingClient == null) {
            presenter.sendPurchaseFinishResult(new ErrorResult(new PurchaseFinishError("billingClient is not available.", -1)));
        } else {
            billingClient.finishPurchase(purchaseId);
        }
        return f.r.a;
    }
}
