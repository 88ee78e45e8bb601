/*
 * Holds a presenter and one AdTrackerInfo and, given a yes/no answer, passes that entry to the
 * presenter's verifyPurchase only when the answer is false.
 */
package app.presenter;

import app.billing.AdTrackerInfo;

import kotlin.Unit;
import app.support.Lambda1;

public final class ConfirmationResultHandler extends Lambda1<Boolean, Unit> {
    public final TtAppFragmentPresenter repository;
    public final AdTrackerInfo target;

    @Override
    public Object a(Object obj) {
        // The cast and unboxing throw for a null or non-Boolean argument.
        if (((Boolean) obj).booleanValue()) {
            TtAppFragmentPresenter companion = TtAppFragmentPresenter.Companion;
            TtAppFragmentPresenter.getTag();
        } else {
            this.repository.verifyPurchase(this.target);
        }
        return Unit.INSTANCE;
    }

    public ConfirmationResultHandler(TtAppFragmentPresenter ttAppFragmentPresenter, AdTrackerInfo adTrackerInfo) {
        super(1);
        this.repository = ttAppFragmentPresenter;
        this.target = adTrackerInfo;
    }
}
