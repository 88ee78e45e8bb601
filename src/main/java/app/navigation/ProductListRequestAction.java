/*
 * Runs on the presenter's view with the ids split by ProductListRequestHandler, and hands them to
 * the presenter's billing client for a product query. If the presenter has no billing client, it
 * answers at once through sendProductList with a ServiceUnavailableRetryException carrying code
 * -1.
 */
package app.navigation;

import app.api.error.ServiceUnavailableRetryException;
import app.result.ErrorResult;
import app.store.StoreBillingClient;
import app.presenter.TtAppFragmentPresenter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.support.Lambda0;

public final class ProductListRequestAction extends Lambda0 {
    public final ProductListRequestHandler handler;
    public final List productIds;

    public ProductListRequestAction(ProductListRequestHandler productListRequestHandler, List list) {
        super(0);
        this.handler = productListRequestHandler;
        this.productIds = list;
    }

    @Override
    public Object b() {
        TtAppFragmentPresenter presenter = (TtAppFragmentPresenter) this.handler.presenter;
        List productIds = this.productIds;
        if (productIds == null) {
            Intrinsics.checkParameterIsNotNull(productIds, "productIds");
            throw null;
        }
        // The client is read when the action runs on the view, not when the request arrived, so a
        // client set in between is used.
        StoreBillingClient billingClient = presenter.billingClient;
        if (billingClient == null) {
            presenter.sendProductList(new ErrorResult(new ServiceUnavailableRetryException("billingClient is not available.", -1)));
        } else {
            billingClient.queryProducts(productIds);
        }
        return Unit.INSTANCE;
    }
}
