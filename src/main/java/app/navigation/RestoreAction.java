/*
 * Deferred action queued by RestoreHandler. When run, it calls getNotificationAutoInitState on the
 * presenter reached through the handler's bridge, and then returns Unit.
 */
package app.navigation;

import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestoreAction extends Lambda implements Function0 {
    public final RestoreHandler handler;

    @Override
    public Object invoke() {
        ((TtAppFragmentPresenter)this.handler.bridge).getNotificationAutoInitState();
        return Unit.INSTANCE;
    }

    public RestoreAction(RestoreHandler handler) {
        super(0);
        this.handler = handler;
    }
}
