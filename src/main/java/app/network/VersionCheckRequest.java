/*
 * Describes a GET of "/api/v1/version_check" with no body and no form fields. The host is the API
 * host ApiPathBuilder derives from the app's base URL, or the base URL itself when it contains no
 * "nxb-nt".
 */
package app.network;

import android.net.Uri;

import com.github.kittinunf.fuel.core.Method;

import app.billing.EnzaConfig;

import java.util.List;
import java.util.Map;

public final class VersionCheckRequest implements RequestSpec {
    /**
     * The User-Agent header is the package name read from EnzaConfig when the object is built.
     */
    public final String userAgent = EnzaConfig.INSTANCE.getPackageName();

    @Override
    public Map<String, Object> getHeaders() {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair<>("Accept", "application/json"), new kotlin.Pair<>("User-Agent", this.userAgent)});
    }

    @Override
    public Uri getBaseUri() {
        Uri uri;
        // getBaseUrl returns null when the base URL lacks "nxb-nt", which selects the fallback
        // below.
        String url = ApiPathBuilder.Companion.getInstance().getBaseUrl();
        if (url != null) {
            uri = Uri.parse(url);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(url)");
        } else {
            uri = Uri.parse(app.billing.DeviceIdentity.AppSettings.getBaseUrl());
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(AppSettings.baseUrl)");
        }
        return uri;
    }

    @Override
    public List<kotlin.Pair<String, Object>> getFormFields() {
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public Map<String, Object> getBody() {
        // A null body makes WebRequest.build attach no JSON payload.
        return null;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public String getPath() {
        return ApiPathBuilder.Companion.getInstance().buildPath("version_check");
    }
}
