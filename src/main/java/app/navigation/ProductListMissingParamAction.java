/*
 * Runs on the presenter's view when productIds is absent or empty. It answers the product list
 * request through sendProductList with an ErrorResult wrapping a ProductListParamError that names
 * productIds, and no billing query is made.
 */
package app.navigation;

import app.api.error.ProductListParamError;
import app.result.ErrorResult;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import app.support.Lambda0;

public final class ProductListMissingParamAction extends Lambda0 {
    public final ProductListRequestHandler handler;

    public ProductListMissingParamAction(ProductListRequestHandler productListRequestHandler) {
        super(0);
        this.handler = productListRequestHandler;
    }

    @Override
    public Object b() {
        BridgeOwner presenter = this.handler.presenter;
        ErrorResult result = new ErrorResult(new ProductListParamError("productIds"));
        ((TtAppFragmentPresenter) presenter).sendProductList(result);
        return Unit.INSTANCE;
    }
}
