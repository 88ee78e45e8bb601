package app.navigation;

import app.api.error.IdentifierRequiredError;
import app.billing.BillingData;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reports a missing or empty productIds through the payment result channel, naming the parameter
 * in a ProductListParamError.
 */
public final class ProductListMissingParamAction extends Lambda implements Function0 {
    public final ProductListRequestHandler handler;

    public ProductListMissingParamAction(ProductListRequestHandler productListRequestHandler) {
        super(0);
        this.handler = productListRequestHandler;
    }

    @Override
    public Object invoke() {
        BridgeOwner presenter = this.handler.presenter;
        BillingData.Failure result = new BillingData.Failure(new IdentifierRequiredError("productIds"));
        ((TtAppFragmentPresenter) presenter).sendProductList(result);
        return Unit.INSTANCE;
    }
}
