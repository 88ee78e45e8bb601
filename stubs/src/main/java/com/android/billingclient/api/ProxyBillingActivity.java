// Stand-in for the Play billing library's ProxyBillingActivity (the library is not served here): the
// stand-in store never hands out a buy intent, so nothing starts it.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
