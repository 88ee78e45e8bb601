/*
 * Deferred step queued by ItemUpdateHandler: b walks back to the owning StartAppAction and has its
 * presenter's view show the permission dialog for the stored ApiError, with that action's onResult
 * as the callback.
 */
package app.presenter;

import app.api.error.ApiError;

import kotlin.Unit;
import app.support.Lambda0;

public final class ItemUpdateAction extends Lambda0 {
    public final ApiError item;
    public final ItemUpdateHandler parent;

    @Override
    public Object b() {
        StartAppAction startAppAction = this.parent.parent;
        startAppAction.presenter.view.showPermissionDialog(this.item, startAppAction.onResult);
        return Unit.INSTANCE;
    }

    public ItemUpdateAction(ItemUpdateHandler itemUpdateHandler, ApiError apiError) {
        super(0);
        this.parent = itemUpdateHandler;
        this.item = apiError;
    }
}
