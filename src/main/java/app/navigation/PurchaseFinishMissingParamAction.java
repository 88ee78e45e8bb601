package app.navigation;

import app.api.error.PurchaseFinishParamError;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;
import app.result.ErrorResult;

/**
 * Reports a missing or empty purchaseId through sendPaymentResult, naming the parameter in a
 * PurchaseFinishParamError; no billing call is made.
 */
public final class PurchaseFinishMissingParamAction extends f.d.b.j implements f.d.a.a_2 {
    public final PurchaseFinishRequestHandler handler;

    public PurchaseFinishMissingParamAction(PurchaseFinishRequestHandler purchaseFinishRequestHandler) {
        super(0);
        this.handler = purchaseFinishRequestHandler;
    }

    @Override
    public Object b() {
        BridgeOwner presenter = this.handler.presenter;
        ErrorResult result = new ErrorResult(new PurchaseFinishParamError("purchaseId"));
        ((TtAppFragmentPresenter) presenter).sendPaymentResult(result);
        return f.r.a;
    }
}
