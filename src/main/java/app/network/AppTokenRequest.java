/*
 * Describes a POST to "/native_apps/app_token" on the platform URI with a JSON body of app id,
 * tracker data and device country. The constructor reads the URI, user agent and both app ids from
 * EnzaConfig once. Which app id is sent is decided on each getBody call from VersionCheck's review
 * flag. WebRequest.build turns this spec into a request.
 */
package app.network;

import android.net.Uri;

import com.github.kittinunf.fuel.core.Method;

import app.billing.AdTrackerInfo;
import app.billing.EnzaConfig;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AppTokenRequest implements RequestSpec {
    public final int appIdPrimary;
    public final int appIdSecondary;
    public final Uri uri;
    public final String userAgent;
    public final AdTrackerInfo trackerInfo;

    public AppTokenRequest(AdTrackerInfo trackerInfo) {
        // A null tracker becomes one with two empty strings, so getBody can read its fields
        // without a null check.
        this.trackerInfo = trackerInfo == null ? new AdTrackerInfo("", "") : trackerInfo;
        this.uri = EnzaConfig.INSTANCE.getPlatformUri();
        this.userAgent = EnzaConfig.INSTANCE.getUserAgent();
        this.appIdPrimary = EnzaConfig.INSTANCE.getAppId();
        this.appIdSecondary = EnzaConfig.INSTANCE.getReviewAppId();
    }

    @Override
    public Map<String, Object> getHeaders() {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair<>("Content-Type", "application/json"), new kotlin.Pair<>("User-Agent", this.userAgent)});
    }

    @Override
    public Map<String, Object> getBody() {
        // The secondary id is sent while isAppReview() is true, otherwise the primary. The country
        // comes from the default Locale at call time and is empty if the locale has none.
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair<>("app_id",
                VersionCheck.Companion.getInstance().isAppReview() ? this.appIdSecondary : this.appIdPrimary), new kotlin.Pair<>("adid", this.trackerInfo.adid), new kotlin.Pair<>("tracker_name", this.trackerInfo.trackerName), new kotlin.Pair<>("country_code", Locale.getDefault().getCountry())});
    }

    @Override
    public List<kotlin.Pair<String, Object>> getFormFields() {
        // The data travels in the JSON body, so Fuel receives no form parameters.
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public Uri getBaseUri() {
        return this.uri;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getPath() {
        return "/native_apps/app_token";
    }
}
