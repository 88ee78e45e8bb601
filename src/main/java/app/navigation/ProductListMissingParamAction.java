package app.navigation;

import app.api.error.ProductListParamError;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;
import app.result.ErrorResult;

/**
 * Reports a missing or empty productIds through the payment result channel, naming the parameter
 * in a ProductListParamError.
 */
public final class ProductListMissingParamAction extends f.d.b.j implements f.d.a.a_2 {
    public final ProductListRequestHandler handler;

    public ProductListMissingParamAction(ProductListRequestHandler productListRequestHandler) {
        super(0);
        this.handler = productListRequestHandler;
    }

    @Override
    public Object b() {
        BridgeOwner presenter = this.handler.presenter;
        ErrorResult result = new ErrorResult(new ProductListParamError("productIds"));
        ((TtAppFragmentPresenter) presenter).sendPaymentResult(result);
        return f.r.a;
    }
}
