// Stand-in for the Play billing library's PurchasesUpdatedListener (the library is not served here): the
// client's listener that hears what the purchase screen ended with.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
