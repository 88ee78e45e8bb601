/*
 * Deferred purchase report that, when run, passes the captured name, amount, currency and sku to
 * the presenter's trackPurchaseEvent, then returns Unit.
 */
package app.navigation;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrackValueAction extends Lambda implements Function0 {
    public final BridgeOwner bridge;
    public final String name;
    /**
     * Passed on as is; no range or sign check is made here.
     */
    public final double amount;
    public final String currency;
    public final String sku;

    @Override
    public Object invoke() {
        BridgeOwner bridge = this.bridge;
        String name = this.name;
        double amount = this.amount;
        String currency = this.currency;
        // currency and sku are checked only when the action runs, not at construction. Either
        // being null throws a NullPointerException before anything is reported, while a null name
        // is passed through unchecked.
        if (currency == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            String sku = this.sku;
            if (sku == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                ((TtAppFragmentPresenter)bridge).trackPurchaseEvent(name, amount, currency, sku);
                return Unit.INSTANCE;
            }
        }
    }

    public TrackValueAction(BridgeOwner bridge, String name, double amount, String currency, String sku) {
        super(0);
        this.bridge = bridge;
        this.name = name;
        this.amount = amount;
        this.currency = currency;
        this.sku = sku;
    }
}
