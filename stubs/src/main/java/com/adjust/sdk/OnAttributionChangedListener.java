// Stand-in for the Adjust SDK's attribution listener (com.adjust:adjust-android), which is not served here.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
