package app.navigation;

import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Posted by TokenRequestHandler; runs on the presenter's view and asks the presenter for a token.
 */
public final class TokenRequestAction extends Lambda implements Function0 {
    public final TokenRequestHandler handler;

    public TokenRequestAction(TokenRequestHandler tokenRequestHandler) {
        super(0);
        this.handler = tokenRequestHandler;
    }

    @Override
    public Object invoke() {
        ((TtAppFragmentPresenter) this.handler.presenter).clearNotificationSchedule();
        return Unit.INSTANCE;
    }
}
