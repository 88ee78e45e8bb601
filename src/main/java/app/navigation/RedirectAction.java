/*
 * Deferred action queued by RedirectHandler. When run, it passes the captured query string
 * unchanged to the view's openUrl, reached through the handler's bridge, and then returns Unit.
 */
package app.navigation;

import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedirectAction extends Lambda implements Function0 {
    public final RedirectHandler owner;
    public final String query;

    @Override
    public Object invoke() {
        ((TtAppFragmentPresenter)this.owner.bridge).view.openUrl(this.query);
        return Unit.INSTANCE;
    }

    public RedirectAction(RedirectHandler owner, String query) {
        super(0);
        this.owner = owner;
        this.query = query;
    }
}
