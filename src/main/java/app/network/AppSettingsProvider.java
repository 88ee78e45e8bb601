/*
 * Zero-argument function object whose b method returns VersionCheck.Companion.getInstance() each
 * time it is invoked.
 */
package app.network;

import app.support.Lambda0;
public final class AppSettingsProvider extends Lambda0 {
    public static final AppSettingsProvider instance = new AppSettingsProvider();

    public AppSettingsProvider() {
        super(0);
    }

    @Override
    public Object b() {
        VersionCheck.Companion holder = VersionCheck.Companion;
        return holder.getInstance();
    }
}
