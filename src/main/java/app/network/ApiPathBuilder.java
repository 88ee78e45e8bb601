package app.network;

import f.d.b.r;
import f.d.b.u;
import f.i.q;

@f.g_2(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\u0018\0 \b2\u00020\u0001:\u0002\b\tB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u0004\u0018\u00010\u0004J\u000e\u0010\u0006\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0\u00a8\u0006\n", d2 = {"Ljp/co/drecom/tt/network/ApiPathBuilder;", "", "()V", "apiVersion", "", "getBaseURL", "getPath", "path", "Companion", "HOLDER", "app_productionEnRelease"}, mv = {1, 1, 15})
public final class ApiPathBuilder {
    public static final Companion Companion = new Companion(null);
    public static final f.d_2 instance = d.g.a.c.c.d_2.a(ApiPathBuilderProvider.instance);
    public final String apiPrefix;

    public ApiPathBuilder(f.d.b.f_2 marker) {
        apiPrefix = "/api/v1";
    }

    public final String buildPath(String path) {
        if (path != null) {
            return apiPrefix + "/" + path;
        }
        f.d.b.i.a("path");
        throw null;
    }

    public ApiPathBuilder() {
        apiPrefix = "/api/v1";
    }

    /** Derives the API host from the app's base URL, or returns null if it is not an nxb-nt host. */
    public final String getBaseUrl() {
        String baseUrl = app.billing.DeviceIdentity.AppSettings.getBaseUrl();
        String oldSuffix = ".nxb-nt";
        String newSuffix;
        if (q.a((CharSequence) baseUrl, (CharSequence) ".nxb-nt", false, 2)) {
            newSuffix = "-api.nxb-nt";
        } else {
            oldSuffix = "nxb-nt";
            if (!q.a((CharSequence) baseUrl, (CharSequence) "nxb-nt", false, 2)) {
                return null;
            }
            newSuffix = "api.nxb-nt";
        }
        return q.a(baseUrl, oldSuffix, newSuffix, false, 4);
    }

    public static final class ApiPathBuilderHolder {
        public static final ApiPathBuilderHolder Companion = null;
        public static final ApiPathBuilder instance = new ApiPathBuilder(null);

        public static ApiPathBuilder getInstance() {
            return instance;
        }
    }

    public static final class Companion {
        public static final f.g.l[] instance = {u.a(new r(u.a(Companion.class), "instance", "getInstance()Ljp/co/drecom/tt/network/ApiPathBuilder;"))};

        public final ApiPathBuilder getInstance() {
            f.d_2 instanceLazy = ApiPathBuilder.instance;
            Companion companion = ApiPathBuilder.Companion;
            f.g.l property = instance[0];
            return (ApiPathBuilder) instanceLazy.getValue();
        }

        public Companion(f.d.b.f_2 marker) {
        }

        public Companion() {
        }
    }
}
