package app.presenter;

import app.billing.DeviceIdentity;
import app.network.VersionCheck;

import f.d.a.a_2;
import f.d.b.j;
import f.r;

public final class TokenRefreshAction extends j implements a_2 {
    public final RefreshStarter parent;

    @Override
    public Object b() {
        // The view state is cleared before the URL is opened.
        this.parent.parent.presenter.view.clearState();
        // The review URL is used only while the version check reports app review, otherwise the
        // default URL.
        String str = VersionCheck.Companion.getJsonObject().isAppReview() ? DeviceIdentity.AppSettings.getReviewUrl() : DeviceIdentity.AppSettings.getDefaultUrl();
        this.parent.parent.presenter.view.openUrl(str);
        return r.a;
    }

    public TokenRefreshAction(RefreshStarter refreshStarter) {
        super(0);
        this.parent = refreshStarter;
    }
}
