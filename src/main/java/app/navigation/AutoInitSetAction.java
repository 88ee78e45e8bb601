/*
 * Applies the enabled string captured by AutoInitSetRequestHandler to the presenter's auto-init
 * setting when run on the view.
 */
package app.navigation;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import app.support.Lambda0;

public final class AutoInitSetAction extends Lambda0 {
    public final AutoInitSetRequestHandler handler;
    public final String enabled;

    public AutoInitSetAction(AutoInitSetRequestHandler autoInitSetRequestHandler, String str) {
        super(0);
        this.handler = autoInitSetRequestHandler;
        this.enabled = str;
    }

    @Override
    public Object b() {
        BridgeOwner presenter = this.handler.presenter;
        // Boolean.parseBoolean is true only for "true" in any letter case, so "1" or "yes" passes
        // false instead of failing.
        boolean parseBoolean = Boolean.parseBoolean(this.enabled);
        ((TtAppFragmentPresenter) presenter).setAutoInitEnabled(parseBoolean);
        return Unit.INSTANCE;
    }
}
