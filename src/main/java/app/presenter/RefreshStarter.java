/*
 * Starts the refresh chain by queuing a TokenRefreshAction, which keeps this object as its parent,
 * on the owning StartAppAction's view through runWhenReady.
 */
package app.presenter;

import kotlin.Unit;
import app.support.Lambda0;

public final class RefreshStarter extends Lambda0<Unit> {
    public final StartAppAction parent;

    @Override
    public Object b() {
        this.parent.presenter.view.runWhenReady(new TokenRefreshAction(this));
        return Unit.INSTANCE;
    }

    public RefreshStarter(StartAppAction startAppAction) {
        super(0);
        this.parent = startAppAction;
    }
}
