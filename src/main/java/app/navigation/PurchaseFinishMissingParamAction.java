package app.navigation;

import app.api.error.PurchaseFinishParamError;
import app.result.ErrorResult;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import app.support.Lambda0;

/**
 * Reports a missing or empty purchaseId through sendPurchaseFinish, naming the parameter in a
 * PurchaseFinishParamError; no billing call is made.
 */
public final class PurchaseFinishMissingParamAction extends Lambda0 {
    public final PurchaseFinishRequestHandler handler;

    public PurchaseFinishMissingParamAction(PurchaseFinishRequestHandler purchaseFinishRequestHandler) {
        super(0);
        this.handler = purchaseFinishRequestHandler;
    }

    @Override
    public Object b() {
        BridgeOwner presenter = this.handler.presenter;
        ErrorResult result = new ErrorResult(new PurchaseFinishParamError("purchaseId"));
        ((TtAppFragmentPresenter) presenter).sendPurchaseFinish(result);
        return Unit.INSTANCE;
    }
}
