package app.presenter;

import app.api.error.ApiError;

import f.d.a.l;
import f.d.b.i;
import f.d.b.j;
import f.r;

public final class ItemUpdateHandler extends j implements l {
    public final StartAppAction parent;

    @Override
    public Object a(Object obj) {
        ApiError apiError = (ApiError) obj;
        // A null error never reaches the view; that branch ends in throw null.
        if (apiError != null) {
            // The dialog is handed to runWhenReady rather than shown directly.
            this.parent.presenter.view.runWhenReady(new ItemUpdateAction(this, apiError));
            return r.a;
        }
        i.a("it");
        throw null;
    }

    public ItemUpdateHandler(StartAppAction startAppAction) {
        super(1);
        this.parent = startAppAction;
    }
}
