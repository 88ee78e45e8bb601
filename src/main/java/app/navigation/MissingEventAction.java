/*
 * Deferred error report queued by EventHandler when the event parameter is null or empty. When
 * run, it sends the presenter an EventParameterRequiredError whose list names the event parameter.
 */
package app.navigation;

import app.api.error.EventParameterRequiredError;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MissingEventAction extends Lambda implements Function0 {
    public final EventHandler handler;

    @Override
    public Object invoke() {
        BridgeOwner bridge = this.handler.bridge;
        // The same '-' string serves as the error's event name and as the name passed to
        // sendEventError.
        EventParameterRequiredError error = new EventParameterRequiredError("-", Collections.singletonList("event"));
        ((TtAppFragmentPresenter)bridge).sendEventError("-", error);
        return Unit.INSTANCE;
    }

    public MissingEventAction(EventHandler handler) {
        super(0);
        this.handler = handler;
    }
}
