/*
 * Deferred action that, when invoked with no arguments, calls sendEvent with the captured name on
 * the presenter and returns Unit. The bridge must be a TtAppFragmentPresenter, or the cast throws
 * ClassCastException.
 */
package app.navigation;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DispatchAction extends Lambda implements Function0 {
    public final BridgeOwner bridge;
    public final String name;

    @Override
    public Object invoke() {
        ((TtAppFragmentPresenter)this.bridge).sendEvent(this.name);
        return Unit.INSTANCE;
    }

    public DispatchAction(BridgeOwner bridge, String name) {
        super(0);
        this.bridge = bridge;
        this.name = name;
    }
}
