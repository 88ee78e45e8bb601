// Stand-in for the Adjust SDK's entry point (com.adjust:adjust-android), which is not served here. Nothing is sent:
// onCreate reports this install's attribution (an adid made once and kept, tracker "Organic") to the config's
// listener on the main thread; session parameters are only kept in memory, events go nowhere.
package com.adjust.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Adjust {
    static final Map<String, String> sessionCallbackParameters = new HashMap<>();
    static final Map<String, String> sessionPartnerParameters = new HashMap<>();

    public static void onCreate(AdjustConfig config) {
        SharedPreferences prefs = config.context.getSharedPreferences("adjust_preferences", Context.MODE_PRIVATE);
        String adid = prefs.getString("adid", null);
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("adid", adid).apply();
        }
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.adid = adid;
        attribution.trackerName = "Organic";
        OnAttributionChangedListener listener = config.onAttributionChangedListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionChanged(attribution));
        }
    }

    public static void addSessionCallbackParameter(String key, String value) {
        sessionCallbackParameters.put(key, value);
    }

    public static void removeSessionCallbackParameter(String key) {
        sessionCallbackParameters.remove(key);
    }

    public static void addSessionPartnerParameter(String key, String value) {
        sessionPartnerParameters.put(key, value);
    }

    public static void resetSessionPartnerParameters() {
        sessionPartnerParameters.clear();
    }

    public static void trackEvent(AdjustEvent event) {
    }
}
