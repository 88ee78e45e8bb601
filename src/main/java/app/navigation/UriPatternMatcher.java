/*
 * Finds the first pattern that names the same scheme, host and path as the given URI, ignoring
 * query and fragment. It returns that pattern string unchanged, or null when none matches.
 */
package app.navigation;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UriPatternMatcher implements UriMatcher {
    public String matchUri(String str, String[] strArr) {
        String obj;
        if (str == null) {
            Intrinsics.checkParameterIsNotNull(str, "uri");
            throw null;
        } else if (strArr != null) {
            Uri parse = Uri.parse(str);
            Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(this)");
            int length = strArr.length;
            int i = 0;
            while (true) {
                // An empty pattern array, or one with no match, ends here with null.
                if (i >= length) {
                    obj = null;
                    break;
                }
                obj = strArr[i];
                Uri parse2 = Uri.parse(obj);
                Intrinsics.checkExpressionValueIsNotNull(parse2, "Uri.parse(this)");
                if (Intrinsics.areEqual(parse.getScheme(), parse2.getScheme()) && Intrinsics.areEqual(parse.getHost(), parse2.getHost()) && Intrinsics.areEqual(parse.getPath(), parse2.getPath())) {
                    break;
                }
                i++;
            }
            return obj;
        } else {
            Intrinsics.checkParameterIsNotNull(strArr, "patterns");
            throw null;
        }
    }
}
