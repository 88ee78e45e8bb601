/*
 * Runs on the presenter's view for an application version check request and calls the presenter's
 * checkVersion.
 */
package app.navigation;

import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import app.support.Lambda0;

public final class VersionCheckAction extends Lambda0 {
    public final VersionCheckRequestHandler handler;

    public VersionCheckAction(VersionCheckRequestHandler versionCheckRequestHandler) {
        super(0);
        this.handler = versionCheckRequestHandler;
    }

    @Override
    public Object b() {
        ((TtAppFragmentPresenter) this.handler.presenter).checkVersion();
        return Unit.INSTANCE;
    }
}
