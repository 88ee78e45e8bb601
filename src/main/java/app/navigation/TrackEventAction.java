/*
 * Deferred error report that, when run, builds an EventParameterRequiredError from eventName and
 * the list held in listRef. It passes that error to the presenter's sendEventError and returns
 * Unit.
 */
package app.navigation;

import java.util.List;

import app.api.error.EventParameterRequiredError;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class TrackEventAction extends Lambda implements Function0 {
    public final BridgeOwner bridge;
    public final String eventName;
    /**
     * Shared holder whose element is read only when invoke runs. A list stored into it after
     * construction is the one reported, and a non-List element makes the cast throw.
     */
    public final Ref.ObjectRef listRef;

    @Override
    public Object invoke() {
        ((TtAppFragmentPresenter)this.bridge).sendEventError(this.eventName, new EventParameterRequiredError(this.eventName, (List)this.listRef.element));
        return Unit.INSTANCE;
    }

    public TrackEventAction(BridgeOwner bridge, String eventName, Ref.ObjectRef listRef) {
        super(0);
        this.bridge = bridge;
        this.eventName = eventName;
        this.listRef = listRef;
    }
}
