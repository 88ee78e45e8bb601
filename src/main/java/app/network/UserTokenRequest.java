package app.network;

import android.net.Uri;

import d.c.a.a.b.B;

import app.billing.EnzaConfig;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UserTokenRequest implements RequestSpec {
    public final Uri uri;
    public final String token;
    public final String userAgent;

    public UserTokenRequest(String token) {
        // A null token fails here, before any config is read.
        if (token == null) {
            f.d.b.i.a("token");
            throw null;
        }
        // URI and user agent are fixed when the request is created.
        this.uri = EnzaConfig.INSTANCE.getPlatformUri();
        this.userAgent = EnzaConfig.INSTANCE.getUserAgent();
        this.token = token;
    }

    @Override
    public Map<String, Object> getHeaders() {
        return f.a.g_2.a(new f.j[]{new f.j<>("Content-Type", "application/json"), new f.j<>("User-Agent", this.userAgent)});
    }

    @Override
    public Map<String, Object> getBody() {
        // The body is a single-entry immutable map holding only the token.
        Map<String, Object> singletonMap = Collections.<String, Object>singletonMap("native_app_token", this.token);
        f.d.b.i.a(singletonMap, "java.util.Collections.si\u2026(pair.first, pair.second)");
        return singletonMap;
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
        // Sent as a POST to the platform URI.
        return "/native_apps/user_token";
    }
}
