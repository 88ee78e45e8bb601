/*
 * Holds process-wide billing settings in static fields that the static initializer sets to empty
 * values and init(Context) later fills from Android resources. Callers go through INSTANCE, and
 * every getter reads the shared statics, so anything read before init returns the empty defaults,
 * or zero for appId and reviewAppId. TokenPreferenceStore opens its preferences by
 * getSharedPrefsName(), so a store built before init uses the empty default name.
 * isAuthenticationUrl checks a URL against the resource list that init loads.
 */
package app.billing;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bandainamcoent.nxb_nt_en.R;

import kotlin.jvm.internal.Intrinsics;

public final class EnzaConfig
{
    /**
     * Single shared instance. All state is static, so every instance would see the same values.
     */
    public static final EnzaConfig INSTANCE;

    public static int appId;
    public static int reviewAppId;
    public static String platformSdkApiDomain;
    public static String cookieDomain;
    public static String userAgent;
    public static String sharedPrefsName;
    public static String appPlatform;
    public static String packageName;
    public static String[] authenticationUrls;

    public final int getAppId() {
        return appId;
    }

    public final int getReviewAppId() {
        return reviewAppId;
    }

    public final Uri getPlatformUri()
    {
        Uri uri =
            Uri.parse(
                new StringBuilder()
                    .append("https://").append(platformSdkApiDomain)
                    .toString());
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(\"https://$platformSdkApiDomain\")");
        return uri;
    }

    public final String getCookieDomain() {
        return cookieDomain;
    }

    public final String getUserAgent() {
        return userAgent;
    }

    public final String getSharedPrefsName() {
        return sharedPrefsName;
    }

    public final String getAppPlatform() {
        return appPlatform;
    }

    public final String getPackageName() {
        return packageName;
    }

    /**
     * init never writes packageName, so within this code this setter is its only writer after the
     * static default.
     */
    public final void setPackageName(String name) {
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "<set-?>");
            throw null;
        }
        packageName = name;
    }

    public final void init(Context context)
    {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        Resources res = context.getResources();

        appId = res.getInteger(R.integer.enza_app_id);
        reviewAppId = res.getInteger(R.integer.review_enza_app_id);
        // Fetched only for its not-null check. The value is not kept in any field.
        String userTokenSetCookieUrl =
            context.getString(R.string.enza_user_token_set_cookie_url);
        Intrinsics.checkExpressionValueIsNotNull(
            userTokenSetCookieUrl,
            "context.getString(R.stri…ser_token_set_cookie_url)");
        platformSdkApiDomain = context.getString(R.string.enza_platform_sdk_api_domain);
        cookieDomain = context.getString(R.string.enza_cookie_domain);
        Intrinsics.checkExpressionValueIsNotNull(
            cookieDomain,
            "context.getString(R.string.enza_cookie_domain)");
        // The agent has the form ENZA_NATIVE_<appName>_Android/1.2.1(21). For example, an app name
        // of X gives ENZA_NATIVE_X_Android/1.2.1(21).
        StringBuilder userAgentBuilder =
            new StringBuilder()
                .append("ENZA_NATIVE_")
                .append(DeviceIdentity.AppSettings.getAppName())
                .append("_Android/")
                .append("1.2.1")
                .append('(');
        DeviceIdentity.AppSettings.getSdkVersion();
        userAgent =
            userAgentBuilder
                .append(21)
                .append(')')
                .toString();
        appPlatform = DeviceIdentity.AppSettings.getPlatform();
        // The name is appName + ".enza_app_" + appId, so X with appId 42 gives X.enza_app_42.
        // appId is assigned above, so this line must stay after it.
        sharedPrefsName =
            new StringBuilder()
                .append(DeviceIdentity.AppSettings.getAppName())
                .append(".enza_app_")
                .append(appId)
                .toString();

        String[] urls = res.getStringArray(R.array.enza_authentication_urls);
        Intrinsics.checkExpressionValueIsNotNull(urls, "context.resources.getStr…enza_authentication_urls)");
        authenticationUrls = urls;
    }

    public final boolean isAuthenticationUrl(Uri url)
    {
        if (url == null) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            throw null;
        }

        String scheme = url.getScheme();
        if (scheme != null) {
            String host = url.getHost();
            if (host != null) {
                String path = url.getPath();
                if (path != null) {
                    String fullUrl = new StringBuilder()
                        .append(scheme).append("://").append(host).append(path).toString();

                    return kotlin.collections.ArraysKt.contains(authenticationUrls, fullUrl);
                }
            }
        }

        return false;
    }

    static {
        // INSTANCE is created before the fields get their defaults, which is harmless because the
        // constructor reads none of them.
        EnzaConfig config = new EnzaConfig();
        INSTANCE = config;

        platformSdkApiDomain = "";
        cookieDomain = "";
        userAgent = "";
        sharedPrefsName = "";
        authenticationUrls = new String[0];
        appPlatform = "";
        packageName = "";
    }
}
