/*
 * Deferred step queued by TokenSaveHandler: b shows the permission dialog for the stored ApiError
 * together with the owner's callback.
 */
package app.presenter;

import app.api.error.ApiError;

import kotlin.Unit;
import app.support.Lambda0;

public final class TokenSaveAction extends Lambda0 {
    public final ApiError item;
    public final TokenSaveHandler owner;

    @Override
    public Object b() {
        this.owner.repository.view.showPermissionDialog(this.item, this.owner.callback);
        return Unit.INSTANCE;
    }

    public TokenSaveAction(TokenSaveHandler tokenSaveHandler, ApiError apiError) {
        super(0);
        this.owner = tokenSaveHandler;
        this.item = apiError;
    }
}
