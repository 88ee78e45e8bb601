/*
 * Runs on the presenter's view for a notification token request and calls requestToken on the
 * presenter that the handler captured.
 */
package app.navigation;

import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import app.support.Lambda0;

public final class TokenRequestAction extends Lambda0 {
    public final TokenRequestHandler handler;

    public TokenRequestAction(TokenRequestHandler tokenRequestHandler) {
        super(0);
        this.handler = tokenRequestHandler;
    }

    @Override
    public Object b() {
        ((TtAppFragmentPresenter) this.handler.presenter).requestToken();
        return Unit.INSTANCE;
    }
}
