// Stand-in for the Adjust SDK's attribution (com.adjust:adjust-android), which is not served here: the fields the app reads.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerName;
    public String adid;
}
