package app.presenter;

import app.api.error.ApiError;

import f.d.a.a_2;
import f.d.b.j;
import f.r;

/**
 * Deferred step from TokenSaveHandler that shows the permission dialog for the captured error.
 */
public final class TokenSaveAction extends j implements a_2 {
    public final ApiError item;
    public final TokenSaveHandler owner;

    @Override
    public Object b() {
        // The user's answer goes to the handler's callback, not back to this action.
        this.owner.repository.view.showPermissionDialog(this.item, this.owner.callback);
        return r.a;
    }

    public TokenSaveAction(TokenSaveHandler tokenSaveHandler, ApiError apiError) {
        super(0);
        this.owner = tokenSaveHandler;
        this.item = apiError;
    }
}
