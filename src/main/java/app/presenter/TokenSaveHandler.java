package app.presenter;

import app.api.error.ApiError;

import f.d.a.l;
import f.d.b.i;
import f.d.b.j;
import f.r;

public final class TokenSaveHandler extends j implements l {
    public final l callback;
    public final TtAppFragmentPresenter repository;

    @Override
    public Object a(Object obj) {
        ApiError apiError = (ApiError) obj;
        // A null error never reaches the view; that branch ends in throw null.
        if (apiError != null) {
            // The dialog is not shown directly but handed to the view's runWhenReady.
            this.repository.view.runWhenReady(new TokenSaveAction(this, apiError));
            return r.a;
        }
        i.a("it");
        throw null;
    }

    public TokenSaveHandler(TtAppFragmentPresenter ttAppFragmentPresenter, l callback) {
        super(1);
        this.repository = ttAppFragmentPresenter;
        this.callback = callback;
    }
}
