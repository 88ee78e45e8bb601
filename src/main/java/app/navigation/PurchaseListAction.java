package app.navigation;

import app.api.error.HttpVersionNotSupportedException;
import app.billing.BillingData;
import app.billing.BillingRepository;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Queries existing purchases on the presenter's view thread. With no billing client at that
 * moment, an HttpVersionNotSupportedException with code -1 goes through sendPurchases instead.
 */
public final class PurchaseListAction extends Lambda implements Function0 {
    public final PurchaseListRequestHandler handler;

    public PurchaseListAction(PurchaseListRequestHandler purchaseListRequestHandler) {
        super(0);
        this.handler = purchaseListRequestHandler;
    }

    @Override
    public Object invoke() {
        TtAppFragmentPresenter presenter = (TtAppFragmentPresenter) this.handler.presenter;
        BillingRepository billingClient = presenter.billingClient;
        if (billingClient == null) {
            presenter.sendPurchases(new BillingData.Failure(new HttpVersionNotSupportedException("billingClient is not available.", -1)));
        } else {
            billingClient.queryPurchases();
        }
        return Unit.INSTANCE;
    }
}
