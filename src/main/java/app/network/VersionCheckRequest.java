package app.network;

import android.net.Uri;

import d.c.a.a.b.B;

import app.billing.EnzaConfig;

import java.util.List;
import java.util.Map;

public final class VersionCheckRequest implements RequestSpec {
    /**
     * The User-Agent header carries the package name, not the configured user agent.
     */
    public final String userAgent = EnzaConfig.INSTANCE.getPackageName();

    @Override
    public Map<String, Object> getHeaders() {
        return f.a.g_2.a(new f.j[]{new f.j<>("Accept", "application/json"), new f.j<>("User-Agent", this.userAgent)});
    }

    @Override
    public Uri getBaseUri() {
        Uri uri;
        // Prefers the derived API host; when getBaseUrl returns null (not an nxb-nt host), the app
        // base URL is used unchanged.
        String url = ApiPathBuilder.Companion.getInstance().getBaseUrl();
        if (url != null) {
            uri = Uri.parse(url);
            f.d.b.i.a(uri, "Uri.parse(url)");
        } else {
            uri = Uri.parse(app.billing.DeviceIdentity.AppSettings.getBaseUrl());
            f.d.b.i.a(uri, "Uri.parse(AppSettings.baseUrl)");
        }
        return uri;
    }

    @Override
    public List<f.j<String, Object>> getFormFields() {
        return f.a.m.a;
    }

    @Override
    public Map<String, Object> getBody() {
        // A GET with no body, so no JSON is attached.
        return null;
    }

    @Override
    public B getMethod() {
        return B.GET;
    }

    @Override
    public String getPath() {
        return ApiPathBuilder.Companion.getInstance().buildPath("version_check");
    }
}
