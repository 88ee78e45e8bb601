package app.network;

public final class AppSettingsProvider extends f.d.b.j implements f.d.a.a_2 {
    public static final AppSettingsProvider instance = new AppSettingsProvider();

    public AppSettingsProvider() {
        super(0);
    }

    /**
     * Supplies the single VersionCheck held by VersionCheck.Holder.
     */
    @Override
    public Object b() {
        VersionCheck.Holder holder = VersionCheck.Holder.placeholder;
        return VersionCheck.Holder.getInstance();
    }
}
