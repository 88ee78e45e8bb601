/*
 * Deferred action queued by SyncHandler. When run, it reaches the presenter through the handler's
 * bridge field, calls openPlayStore and returns Unit.
 */
package app.navigation;

import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncAction extends Lambda implements Function0 {
    public final SyncHandler handler;

    @Override
    public Object invoke() {
        ((TtAppFragmentPresenter)this.handler.bridge).openPlayStore();
        return Unit.INSTANCE;
    }

    public SyncAction(SyncHandler handler) {
        super(0);
        this.handler = handler;
    }
}
