/*
 * Deferred action queued by UserIdHandler once appUserId is present and non-empty. When run, it
 * passes that captured value to the presenter's addAppUserId and returns Unit.
 */
package app.navigation;

import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetUserIdAction extends Lambda implements Function0 {
    public final UserIdHandler handler;
    public final String userId;

    @Override
    public Object invoke() {
        ((TtAppFragmentPresenter)this.handler.bridge).addAppUserId(this.userId);
        return Unit.INSTANCE;
    }

    public SetUserIdAction(UserIdHandler handler, String userId) {
        super(0);
        this.handler = handler;
        this.userId = userId;
    }
}
