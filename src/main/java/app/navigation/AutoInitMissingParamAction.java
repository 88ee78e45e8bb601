package app.navigation;

import app.api.error.FieldRequiredError;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reports a missing or empty "enabled" to the presenter as a failed autoinit set, naming the
 * parameter in an AutoInitParamError.
 */
public final class AutoInitMissingParamAction extends Lambda implements Function0 {
    public final AutoInitSetRequestHandler handler;

    public AutoInitMissingParamAction(AutoInitSetRequestHandler autoInitSetRequestHandler) {
        super(0);
        this.handler = autoInitSetRequestHandler;
    }

    @Override
    public Object invoke() {
        BridgeOwner presenter = this.handler.presenter;
        FieldRequiredError error = new FieldRequiredError("enabled");
        ((TtAppFragmentPresenter) presenter).sendNotificationAutoInitResult(error);
        return Unit.INSTANCE;
    }
}
