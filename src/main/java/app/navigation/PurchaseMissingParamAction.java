/*
 * Runs on the presenter's view when a purchase request has no productId. It answers through
 * sendPurchaseResponse with an ErrorResult wrapping a PurchaseParamError that names productId, and
 * no billing call is made.
 */
package app.navigation;

import app.api.error.PurchaseParamError;
import app.result.ErrorResult;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import app.support.Lambda0;

public final class PurchaseMissingParamAction extends Lambda0 {
    public final PurchaseUriHandler handler;

    public PurchaseMissingParamAction(PurchaseUriHandler purchaseUriHandler) {
        super(0);
        this.handler = purchaseUriHandler;
    }

    @Override
    public Object b() {
        BridgeOwner presenter = this.handler.presenter;
        ErrorResult result = new ErrorResult(new PurchaseParamError("productId"));
        ((TtAppFragmentPresenter) presenter).sendPurchaseResponse(result);
        return Unit.INSTANCE;
    }
}
