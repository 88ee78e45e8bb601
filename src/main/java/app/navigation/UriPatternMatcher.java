package app.navigation;

import android.net.Uri;

/**
 * Finds the pattern that names the same endpoint as a given URI.
 */
public final class UriPatternMatcher implements UriMatcher {
    /**
     * Only scheme, host and path decide a match; query and fragment play no part. Patterns are
     * tried in array order and the first match wins. No match, or an empty array, gives null.
     */
    public String matchUri(String str, String[] strArr) {
        String obj;
        if (str == null) {
            f.d.b.i.a("uri");
            throw null;
        } else if (strArr != null) {
            Uri parse = Uri.parse(str);
            f.d.b.i.a((Object) parse, "Uri.parse(this)");
            int length = strArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    obj = null;
                    break;
                }
                obj = strArr[i];
                Uri parse2 = Uri.parse(obj);
                f.d.b.i.a((Object) parse2, "Uri.parse(this)");
                if (f.d.b.i.a((Object) parse.getScheme(), (Object) parse2.getScheme()) && f.d.b.i.a((Object) parse.getHost(), (Object) parse2.getHost()) && f.d.b.i.a((Object) parse.getPath(), (Object) parse2.getPath())) {
                    break;
                }
                i++;
            }
            return obj;
        } else {
            f.d.b.i.a("patterns");
            throw null;
        }
    }
}
