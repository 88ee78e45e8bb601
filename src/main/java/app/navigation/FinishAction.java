/*
 * Deferred action queued by FinishHandler. When run, it reaches the presenter through the
 * handler's bridge field, calls clearLocalPushHistory and returns Unit.
 */
package app.navigation;

import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAction extends Lambda implements Function0 {
    public final FinishHandler handler;

    @Override
    public Object invoke() {
        ((TtAppFragmentPresenter)this.handler.bridge).clearLocalPushHistory();
        return Unit.INSTANCE;
    }

    public FinishAction(FinishHandler handler) {
        super(0);
        this.handler = handler;
    }
}
