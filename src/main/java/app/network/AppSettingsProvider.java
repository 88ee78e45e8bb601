package app.network;

public final class AppSettingsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AppSettingsProvider instance = new AppSettingsProvider();

    public AppSettingsProvider() {
        super(0);
    }

    /**
     * Supplies the single VersionCheck held by VersionCheck.Holder.
     */
    @Override
    public Object invoke() {
        VersionCheck.Companion holder = VersionCheck.Companion;
        return holder.getInstance();
    }
}
