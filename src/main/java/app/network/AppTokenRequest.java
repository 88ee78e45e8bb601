package app.network;

import android.net.Uri;

import d.c.a.a.b.B;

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
        // A null tracker is replaced by one with empty adid and tracker name, so getBody never
        // reads a null tracker.
        this.trackerInfo = trackerInfo == null ? new AdTrackerInfo("", "") : trackerInfo;
        // URI, user agent and both app ids are kept in final fields here, so later config changes
        // do not reach this request.
        this.uri = EnzaConfig.INSTANCE.getPlatformUri();
        this.userAgent = EnzaConfig.INSTANCE.getUserAgent();
        this.appIdPrimary = EnzaConfig.INSTANCE.getAppId();
        this.appIdSecondary = EnzaConfig.INSTANCE.getReviewAppId();
    }

    @Override
    public Map<String, Object> getHeaders() {
        return f.a.g_2.a(new f.j[]{new f.j<>("Content-Type", "application/json"), new f.j<>("User-Agent", this.userAgent)});
    }

    @Override
    public Map<String, Object> getBody() {
        // app_id uses the review id while VersionCheck reports app review; country_code is read
        // from the default locale on each call.
        return f.a.g_2.a(new f.j[]{new f.j<>("app_id",
                VersionCheck.companion.getJsonObject().isAppReview() ? this.appIdSecondary : this.appIdPrimary), new f.j<>("adid", this.trackerInfo.adid), new f.j<>("tracker_name", this.trackerInfo.trackerName), new f.j<>("country_code", Locale.getDefault().getCountry())});
    }

    @Override
    public List<f.j<String, Object>> getFormFields() {
        return f.a.m.a;
    }

    @Override
    public Uri getBaseUri() {
        return this.uri;
    }

    @Override
    public B getMethod() {
        return B.POST;
    }

    @Override
    public String getPath() {
        return "/native_apps/app_token";
    }
}
