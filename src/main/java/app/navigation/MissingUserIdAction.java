/*
 * Deferred error report queued by UserIdHandler when appUserId is null or empty. When run, it
 * builds a ParameterRequiredError for appUserId, sends it through the presenter's
 * sendParameterError and returns Unit.
 */
package app.navigation;

import app.api.error.ParameterRequiredError;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MissingUserIdAction extends Lambda implements Function0 {
    public final UserIdHandler handler;

    @Override
    public Object invoke() {
        BridgeOwner bridge = this.handler.bridge;
        ParameterRequiredError error = new ParameterRequiredError("appUserId");
        ((TtAppFragmentPresenter)bridge).sendParameterError(error);
        return Unit.INSTANCE;
    }

    public MissingUserIdAction(UserIdHandler handler) {
        super(0);
        this.handler = handler;
    }
}
