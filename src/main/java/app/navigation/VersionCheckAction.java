package app.navigation;

import app.presenter.TtAppFragmentPresenter;

/**
 * Posted by VersionCheckRequestHandler; runs on the presenter's view and calls checkVersion.
 */
public final class VersionCheckAction extends f.d.b.j implements f.d.a.a_2 {
    public final VersionCheckRequestHandler handler;

    public VersionCheckAction(VersionCheckRequestHandler versionCheckRequestHandler) {
        super(0);
        this.handler = versionCheckRequestHandler;
    }

    @Override
    public Object b() {
        ((TtAppFragmentPresenter) this.handler.presenter).checkVersion();
        return f.r.a;
    }
}
