package app.navigation;

import app.presenter.TtAppFragmentPresenter;

/**
 * Posted by TokenRequestHandler; runs on the presenter's view and asks the presenter for a token.
 */
public final class TokenRequestAction extends f.d.b.j implements f.d.a.a_2 {
    public final TokenRequestHandler handler;

    public TokenRequestAction(TokenRequestHandler tokenRequestHandler) {
        super(0);
        this.handler = tokenRequestHandler;
    }

    @Override
    public Object b() {
        ((TtAppFragmentPresenter) this.handler.presenter).requestToken();
        return f.r.a;
    }
}
