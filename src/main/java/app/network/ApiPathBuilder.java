/*
 * Builds request paths under a fixed "/api/v1" prefix and derives an API host URL from the app's
 * base URL. Callers reach one shared object through Companion.getInstance. That method reads a
 * Kotlin lazy whose initializer, ApiPathBuilderProvider, returns the holder's eagerly created
 * instance. VersionCheckRequest uses both buildPath and getBaseUrl.
 */
package app.network;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class ApiPathBuilder {
    public static final Companion Companion = new Companion(null);
    public static final kotlin.Lazy instance = kotlin.LazyKt.lazy(ApiPathBuilderProvider.instance);
    public final String apiPrefix;

    /**
     * The marker argument is ignored; both constructors set the same prefix.
     */
    public ApiPathBuilder(Object marker) {
        apiPrefix = "/api/v1";
    }

    /**
     * Joins prefix and path with one slash, so "version_check" gives "/api/v1/version_check". A
     * null path makes the Kotlin null check throw.
     */
    public final String buildPath(String path) {
        if (path != null) {
            return apiPrefix + "/" + path;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(path, "path");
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
        // The dotted form is tested first, so "x.nxb-nt" becomes "x-api.nxb-nt". Otherwise a bare
        // "nxb-nt" becomes "api.nxb-nt". Replacement is case-sensitive and applies to every
        // occurrence.
        if (StringsKt.contains(baseUrl, ".nxb-nt", false)) {
            newSuffix = "-api.nxb-nt";
        } else {
            oldSuffix = "nxb-nt";
            if (!StringsKt.contains(baseUrl, "nxb-nt", false)) {
                return null;
            }
            newSuffix = "api.nxb-nt";
        }
        return StringsKt.replace(baseUrl, oldSuffix, newSuffix, false);
    }

    public static final class ApiPathBuilderHolder {
        public static final ApiPathBuilderHolder Companion = null;
        /**
         * Created when the holder class initializes; the outer lazy only defers reaching this
         * holder.
         */
        public static final ApiPathBuilder instance = new ApiPathBuilder(null);

        public static ApiPathBuilder getInstance() {
            return instance;
        }
    }

    public static final class Companion {
        public static final kotlin.reflect.KProperty[] instance = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Ljp/co/drecom/tt/network/ApiPathBuilder;"))};

        /**
         * The first call runs the lazy's initializer; later calls return the cached object.
         */
        public final ApiPathBuilder getInstance() {
            kotlin.Lazy instanceLazy = ApiPathBuilder.instance;
            Companion companion = ApiPathBuilder.Companion;
            kotlin.reflect.KProperty property = instance[0];
            return (ApiPathBuilder) instanceLazy.getValue();
        }

        public Companion(Object marker) {
        }

        public Companion() {
        }
    }
}
