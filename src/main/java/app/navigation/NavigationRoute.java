/*
 * Describes one bridge URI: a feature used as the authority, a path, and query parameters kept in
 * insertion order. toString renders it under the scheme that defaultScheme held when the route was
 * built.
 */
package app.navigation;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationRoute {
    /**
     * Read in the constructor, so changing it affects only routes created afterwards.
     */
    public static String defaultScheme = "ninjatribes-en";
    public final String feature;
    public final String path;
    public final Map<String, Object> queryParams;
    public final String scheme;

    public NavigationRoute(String str, String str2) {
        if (str == null) {
            Intrinsics.checkParameterIsNotNull(str, "feature");
            throw null;
        } else if (str2 != null) {
            this.feature = str;
            this.path = str2;
            this.scheme = defaultScheme;
            this.queryParams = new LinkedHashMap();
        } else {
            Intrinsics.checkParameterIsNotNull(str2, "path");
            throw null;
        }
    }

    @Override
    public String toString() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(this.scheme);
        builder.authority(this.feature);
        builder.path(this.path);
        // Each value is rendered with toString, so a null value throws. For local_push,
        // /register/response and status 400 the result is the default scheme followed by
        // ://local_push/register/response?status=400.
        for (Map.Entry entry : this.queryParams.entrySet()) {
            builder.appendQueryParameter((String) entry.getKey(), entry.getValue().toString());
        }
        String builder2 = builder.toString();
        Intrinsics.checkExpressionValueIsNotNull(builder2, "builder.toString()");
        return builder2;
    }
}
