package app.navigation;

import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Posted by VersionCheckRequestHandler; runs on the presenter's view and calls checkAppVersion.
 */
public final class VersionCheckAction extends Lambda implements Function0 {
    public final VersionCheckRequestHandler handler;

    public VersionCheckAction(VersionCheckRequestHandler versionCheckRequestHandler) {
        super(0);
        this.handler = versionCheckRequestHandler;
    }

    @Override
    public Object invoke() {
        ((TtAppFragmentPresenter) this.handler.presenter).checkAppVersion();
        return Unit.INSTANCE;
    }
}
