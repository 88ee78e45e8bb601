/*
 * LiveData observer that forwards each new TokenResult to the presenter's requestUserToken;
 * onChanged casts the emitted value and checks it is non-null first.
 */
package app.presenter;

import app.notification.TokenResult;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationTokenObserver<T> implements Observer {
    public final TtAppFragmentPresenter repository;

    @Override
    public final void onChanged(Object obj) {
        // A value of another type fails this cast.
        TokenResult tokenResult = (TokenResult) obj;
        TtAppFragmentPresenter companion = TtAppFragmentPresenter.Companion;
        TtAppFragmentPresenter.getTag();
        String str = "notificationTokenLiveData(" + tokenResult + ')';
        TtAppFragmentPresenter ttAppFragmentPresenter = this.repository;
        // A null emission fails this check and throws before requestUserToken is reached.
        Intrinsics.checkExpressionValueIsNotNull(tokenResult, "it");
        ttAppFragmentPresenter.requestUserToken(tokenResult);
    }

    public NotificationTokenObserver(TtAppFragmentPresenter ttAppFragmentPresenter) {
        this.repository = ttAppFragmentPresenter;
    }
}
