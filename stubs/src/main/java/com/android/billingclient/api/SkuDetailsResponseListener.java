// Stand-in for the Play billing library's SkuDetailsResponseListener (the library is not served here).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void a(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
