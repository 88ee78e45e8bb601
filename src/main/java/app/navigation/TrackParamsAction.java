/*
 * Deferred action that, when run, forwards three captured strings to the presenter's
 * trackEventWithParam. They are passed unchanged in the order key, value, extra, and the method
 * returns Unit.
 */
package app.navigation;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackParamsAction extends Lambda implements Function0 {
    /**
     * Must be a TtAppFragmentPresenter when invoke runs, because invoke casts it and any other
     * BridgeOwner throws ClassCastException.
     */
    public final BridgeOwner bridge;
    public final String key;
    public final String value;
    public final String extra;

    @Override
    public Object invoke() {
        ((TtAppFragmentPresenter)this.bridge).trackEventWithParam(this.key, this.value, this.extra);
        return Unit.INSTANCE;
    }

    public TrackParamsAction(BridgeOwner bridge, String key, String value, String extra) {
        super(0);
        this.bridge = bridge;
        this.key = key;
        this.value = value;
        this.extra = extra;
    }
}
