package app.presenter;

import f.d.a.a_2;
import f.d.b.j;
import f.r;

public final class RefreshStarter extends j implements a_2 {
    public final StartAppAction parent;

    @Override
    public Object b() {
        // The refresh is handed to the view's runWhenReady rather than run directly.
        this.parent.presenter.view.runWhenReady(new TokenRefreshAction(this));
        return r.a;
    }

    public RefreshStarter(StartAppAction startAppAction) {
        super(0);
        this.parent = startAppAction;
    }
}
