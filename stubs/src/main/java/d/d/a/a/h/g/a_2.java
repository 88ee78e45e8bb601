// Stand-in for the Play billing library's bundle and log helpers (shrunk name a_2; the library is not
// served here), as app.billing.PurchaseLauncher calls them.
package d.d.a.a.h.g;

import android.os.Bundle;
import android.util.Log;

import d.b.a.a.d_2;

public final class a_2 {
    private a_2() {
    }

    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    /** The extra params of a buy intent. */
    public static Bundle a(d_2 params, boolean withDetails, boolean withMultiItems, String libraryVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        return bundle;
    }

    /** The response code of a buy-intent answer. */
    public static int a(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE");
    }

    /** The debug message of a buy-intent answer. */
    public static String b(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }
}
