package app.navigation;

import app.api.error.ProductListError;
import app.presenter.TtAppFragmentPresenter;
import app.result.ErrorResult;
import app.store.StoreBillingClient;

import java.util.List;

/**
 * Runs the product query on the presenter's view thread, using the ids that
 * ProductListRequestHandler has already split.
 */
public final class ProductListRequestAction extends f.d.b.j implements f.d.a.a_2 {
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
            f.d.b.i.a("productIds");
            throw null;
        }
        // The client is read when this action runs, not when the URI arrived. If it is null, a
        // ProductListError with code -1 is sent and no query is made.
        StoreBillingClient billingClient = presenter.billingClient;
        if (billingClient == null) {
            presenter.sendPaymentResult(new ErrorResult(new ProductListError("billingClient is not available.", -1)));
        } else {
            billingClient.queryProducts(productIds);
        }
        return f.r.a;
    }
}
