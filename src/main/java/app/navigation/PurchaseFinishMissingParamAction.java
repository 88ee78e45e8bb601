package app.navigation;

import app.api.error.ParameterMissingError;
import app.billing.BillingData;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reports a missing or empty purchaseId through sendPurchaseFinish, naming the parameter in a
 * PurchaseFinishParamError; no billing call is made.
 */
public final class PurchaseFinishMissingParamAction extends Lambda implements Function0 {
    public final PurchaseFinishRequestHandler handler;

    public PurchaseFinishMissingParamAction(PurchaseFinishRequestHandler purchaseFinishRequestHandler) {
        super(0);
        this.handler = purchaseFinishRequestHandler;
    }

    @Override
    public Object invoke() {
        BridgeOwner presenter = this.handler.presenter;
        BillingData.Failure result = new BillingData.Failure(new ParameterMissingError("purchaseId"));
        ((TtAppFragmentPresenter) presenter).sendPurchaseFinish(result);
        return Unit.INSTANCE;
    }
}
