/*
 * Describes a POST to "/native_apps/user_token" on the platform URI whose JSON body carries the
 * given token under "native_app_token". The URI and user agent are read from EnzaConfig once in
 * the constructor, and WebRequest.build turns the spec into a request.
 */
package app.network;

import android.net.Uri;

import com.github.kittinunf.fuel.core.Method;

import app.billing.EnzaConfig;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UserTokenRequest implements RequestSpec {
    public final Uri uri;
    public final String token;
    public final String userAgent;

    public UserTokenRequest(String token) {
        // A null token makes the Kotlin null check throw before any config is read.
        if (token == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(token, "token");
            throw null;
        }
        this.uri = EnzaConfig.INSTANCE.getPlatformUri();
        this.userAgent = EnzaConfig.INSTANCE.getUserAgent();
        this.token = token;
    }

    @Override
    public Map<String, Object> getHeaders() {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair<>("Content-Type", "application/json"), new kotlin.Pair<>("User-Agent", this.userAgent)});
    }

    @Override
    public Map<String, Object> getBody() {
        // The single-entry map becomes {"native_app_token": token} when WebRequest serializes it
        // with JSONObject.
        Map<String, Object> singletonMap = Collections.<String, Object>singletonMap("native_app_token", this.token);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(singletonMap, "java.util.Collections.si\u2026(pair.first, pair.second)");
        return singletonMap;
    }

    @Override
    public List<kotlin.Pair<String, Object>> getFormFields() {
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
        return "/native_apps/user_token";
    }
}
