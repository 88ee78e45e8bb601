package app.store;

import java.util.List;

/**
 * What the bridge's billing actions ask of the billing client; app.billing.BillingRepository is it.
 */
public interface StoreBillingClient {
    void queryProducts(List<String> productIds);

    void finishPurchase(String purchaseId);

    void queryPurchases();
}
