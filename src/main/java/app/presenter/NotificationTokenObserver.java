package app.presenter;

import app.notification.TokenResult;

import b.j.s;

import f.d.b.i;

public final class NotificationTokenObserver<T> implements s {
    public final TtAppFragmentPresenter repository;

    @Override
    public final void a(Object obj) {
        // Every emitted value must be a TokenResult; any other type throws ClassCastException
        // here.
        TokenResult tokenResult = (TokenResult) obj;
        TtAppFragmentPresenter companion = TtAppFragmentPresenter.Companion;
        TtAppFragmentPresenter.getTag();
        String str = "notificationTokenLiveData(" + tokenResult + ')';
        TtAppFragmentPresenter ttAppFragmentPresenter = this.repository;
        i.a(tokenResult, "it");
        // Each emission is forwarded, so the same token emitted twice is requested twice.
        ttAppFragmentPresenter.requestUserToken(tokenResult);
    }

    public NotificationTokenObserver(TtAppFragmentPresenter ttAppFragmentPresenter) {
        this.repository = ttAppFragmentPresenter;
    }
}
