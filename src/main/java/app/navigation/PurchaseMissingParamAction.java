package app.navigation;

import app.api.error.NameRequiredError;
import app.billing.BillingData;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reports a missing productId through the payment result channel, naming the parameter in a
 * PurchaseParamError.
 */
public final class PurchaseMissingParamAction extends Lambda implements Function0 {
    public final PurchaseUriHandler handler;

    public PurchaseMissingParamAction(PurchaseUriHandler purchaseUriHandler) {
        super(0);
        this.handler = purchaseUriHandler;
    }

    @Override
    public Object invoke() {
        BridgeOwner presenter = this.handler.presenter;
        BillingData.Failure result = new BillingData.Failure(new NameRequiredError("productId"));
        ((TtAppFragmentPresenter) presenter).sendPurchaseResponse(result);
        return Unit.INSTANCE;
    }
}
