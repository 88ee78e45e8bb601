/*
 * Reads the app's name, versions and URLs from string resources through the context
 * AppContextHolder keeps, and decides which URLs are bridge calls. Every getter goes through
 * string, so before the context is set each one returns an empty string instead of failing.
 */
package app.billing;

import android.content.Context;
import android.net.Uri;

import com.bandainamcoent.nxb_nt_en.R;

import app.navigation.NavigationRoute;

/**
 * What identifies this app to the platform, read from src/main/res through AppContextHolder.context.
 */
public final class DeviceIdentity {
    private DeviceIdentity() {
    }

    public static final class AppSettings {
        private AppSettings() {
        }

        private static String string(int id) {
            Context context = AppContextHolder.context;
            return context != null ? context.getString(id) : "";
        }

        public static String getAppName() {
            return string(R.string.app_name);
        }

        public static String getSdkVersion() {
            return string(R.string.enza_sdk_version);
        }

        public static String getPlatform() {
            return string(R.string.enza_platform);
        }

        public static String getBaseUrl() {
            return string(R.string.app_base_url);
        }

        public static String getReviewUrl() {
            return string(R.string.app_review_url);
        }

        public static String getDefaultUrl() {
            return string(R.string.app_default_url);
        }

        /**
         * URLs of the app's own scheme are bridge calls, not pages to load.
         */
        public static boolean shouldIntercept(Uri url) {
            // The constant is on the left, so a URL with no scheme (a null getScheme) is just
            // unequal and gives false.
            return NavigationRoute.defaultScheme.equals(url.getScheme());
        }
    }
}
