/*
 * Deferred step queued by RefreshStarter: it clears the view's state first, then picks a URL and
 * opens it in the same view.
 */
package app.presenter;

import app.billing.DeviceIdentity;
import app.network.VersionCheck;

import kotlin.Unit;
import app.support.Lambda0;

public final class TokenRefreshAction extends Lambda0 {
    public final RefreshStarter parent;

    @Override
    public Object b() {
        this.parent.parent.presenter.view.clearState();
        // The review URL is used while VersionCheck reports app review, otherwise the default URL.
        String str = VersionCheck.Companion.getInstance().isAppReview() ? DeviceIdentity.AppSettings.getReviewUrl() : DeviceIdentity.AppSettings.getDefaultUrl();
        this.parent.parent.presenter.view.openUrl(str);
        return Unit.INSTANCE;
    }

    public TokenRefreshAction(RefreshStarter refreshStarter) {
        super(0);
        this.parent = refreshStarter;
    }
}
