/*
 * Runs on the presenter's view when an autoinit set request has no usable enabled value. It
 * reports the failure through the presenter's onAutoInitSetFailed, with an AutoInitParamError
 * naming the enabled parameter.
 */
package app.navigation;

import app.api.error.AutoInitParamError;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import app.support.Lambda0;

public final class AutoInitMissingParamAction extends Lambda0 {
    public final AutoInitSetRequestHandler handler;

    public AutoInitMissingParamAction(AutoInitSetRequestHandler autoInitSetRequestHandler) {
        super(0);
        this.handler = autoInitSetRequestHandler;
    }

    @Override
    public Object b() {
        BridgeOwner presenter = this.handler.presenter;
        AutoInitParamError error = new AutoInitParamError("enabled");
        ((TtAppFragmentPresenter) presenter).onAutoInitSetFailed(error);
        return Unit.INSTANCE;
    }
}
