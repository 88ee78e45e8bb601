// Stand-in for the Play billing library's ProxyBillingActivity (the library is not served here): started
// with the buy intent that the stand-in store handed out, it sends that intent, which completes the buy
// (the client gives the user the purchase and reports it to its listener), and finishes.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ((PendingIntent) getIntent().getParcelableExtra("BUY_INTENT")).send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }
}
