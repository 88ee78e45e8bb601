/*
 * Counterpart of ItemUpdateHandler that carries its own callback: given an ApiError it queues a
 * TokenSaveAction through the view's runWhenReady, and that action later passes this callback to
 * showPermissionDialog.
 */
package app.presenter;

import app.api.error.ApiError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.support.Lambda1;

public final class TokenSaveHandler extends Lambda1 {
    public final Function1 callback;
    public final TtAppFragmentPresenter repository;

    @Override
    public Object a(Object obj) {
        ApiError apiError = (ApiError) obj;
        if (apiError != null) {
            this.repository.view.runWhenReady(new TokenSaveAction(this, apiError));
            return Unit.INSTANCE;
        }
        // A null error ends here with an exception.
        Intrinsics.checkParameterIsNotNull(apiError, "it");
        throw null;
    }

    public TokenSaveHandler(TtAppFragmentPresenter ttAppFragmentPresenter, Function1 callback) {
        super(1);
        this.repository = ttAppFragmentPresenter;
        this.callback = callback;
    }
}
