/*
 * Deferred action queued by ExitHandler. When run, it reaches the presenter through the handler's
 * bridge field, calls clearAdjustUserId and returns Unit.
 */
package app.navigation;

import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExitAction extends Lambda implements Function0 {
    public final ExitHandler handler;

    @Override
    public Object invoke() {
        ((TtAppFragmentPresenter)this.handler.bridge).clearAdjustUserId();
        return Unit.INSTANCE;
    }

    public ExitAction(ExitHandler handler) {
        super(0);
        this.handler = handler;
    }
}
