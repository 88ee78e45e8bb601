package app.presenter;

import app.api.error.ApiError;

import f.d.a.a_2;
import f.d.b.j;
import f.r;

public final class ItemUpdateAction extends j implements a_2 {
    public final ApiError item;
    public final ItemUpdateHandler parent;

    @Override
    public Object b() {
        StartAppAction startAppAction = this.parent.parent;
        // The answer is delivered to StartAppAction.onResult, not to this handler chain.
        startAppAction.presenter.view.showPermissionDialog(this.item, startAppAction.onResult);
        return r.a;
    }

    public ItemUpdateAction(ItemUpdateHandler itemUpdateHandler, ApiError apiError) {
        super(0);
        this.parent = itemUpdateHandler;
        this.item = apiError;
    }
}
