package app.navigation;

import app.api.error.PurchaseParamError;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;
import app.result.ErrorResult;

/**
 * Reports a missing productId through the payment result channel, naming the parameter in a
 * PurchaseParamError.
 */
public final class PurchaseMissingParamAction extends f.d.b.j implements f.d.a.a_2 {
    public final PurchaseUriHandler handler;

    public PurchaseMissingParamAction(PurchaseUriHandler purchaseUriHandler) {
        super(0);
        this.handler = purchaseUriHandler;
    }

    @Override
    public Object b() {
        BridgeOwner presenter = this.handler.presenter;
        ErrorResult result = new ErrorResult(new PurchaseParamError("productId"));
        ((TtAppFragmentPresenter) presenter).sendPaymentResult(result);
        return f.r.a;
    }
}
