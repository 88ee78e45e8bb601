/*
 * Takes an ApiError and queues an ItemUpdateAction through the view's runWhenReady, so the
 * permission dialog is shown when the view runs that action rather than inside this call.
 */
package app.presenter;

import app.api.error.ApiError;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.support.Lambda1;

public final class ItemUpdateHandler extends Lambda1<ApiError, Unit> {
    public final StartAppAction parent;

    @Override
    public Object a(Object obj) {
        ApiError apiError = (ApiError) obj;
        if (apiError != null) {
            this.parent.presenter.view.runWhenReady(new ItemUpdateAction(this, apiError));
            return Unit.INSTANCE;
        }
        // Null input throws here.
        Intrinsics.checkParameterIsNotNull(apiError, "it");
        throw null;
    }

    public ItemUpdateHandler(StartAppAction startAppAction) {
        super(1);
        this.parent = startAppAction;
    }
}
