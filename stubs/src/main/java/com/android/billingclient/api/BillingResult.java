// Stand-in for the Play billing library's BillingResult (the library is not served here): a response
// code (a) and a debug message (b).
package com.android.billingclient.api;

public final class BillingResult {
    public int a;
    public String b;

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }
}
