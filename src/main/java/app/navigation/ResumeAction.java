/*
 * Deferred action queued by ResumeHandler. When run, it reaches the presenter through the
 * handler's bridge field, calls getDeviceInfo and returns Unit.
 */
package app.navigation;

import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResumeAction extends Lambda implements Function0 {
    public final ResumeHandler handler;

    @Override
    public Object invoke() {
        ((TtAppFragmentPresenter)this.handler.bridge).getDeviceInfo();
        return Unit.INSTANCE;
    }

    public ResumeAction(ResumeHandler handler) {
        super(0);
        this.handler = handler;
    }
}
