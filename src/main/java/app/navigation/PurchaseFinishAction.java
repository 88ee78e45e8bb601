package app.navigation;

import app.api.error.DebugServiceUnavailableException;
import app.billing.BillingData;
import app.billing.BillingRepository;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Finishes one purchase by id on the presenter's view thread.
 */
public final class PurchaseFinishAction extends Lambda implements Function0 {
    public final PurchaseFinishRequestHandler handler;
    public final String purchaseId;

    public PurchaseFinishAction(PurchaseFinishRequestHandler purchaseFinishRequestHandler, String str) {
        super(0);
        this.handler = purchaseFinishRequestHandler;
        this.purchaseId = str;
    }

    @Override
    public Object invoke() {
        TtAppFragmentPresenter presenter = (TtAppFragmentPresenter) this.handler.presenter;
        String purchaseId = this.purchaseId;
        if (purchaseId == null) {
            Intrinsics.checkParameterIsNotNull(purchaseId, "purchaseId");
            throw null;
        }
        // The client is read when this action runs. If it is null, a PurchaseFinishError with code
        // -1 goes through sendPurchaseFinish and nothing is finished.
        BillingRepository billingClient = presenter.billingClient;
        if (billingClient == null) {
            presenter.sendPurchaseFinish(new BillingData.Failure(new DebugServiceUnavailableException("billingClient is not available.", -1)));
        } else {
            billingClient.finishPurchase(purchaseId);
        }
        return Unit.INSTANCE;
    }
}
