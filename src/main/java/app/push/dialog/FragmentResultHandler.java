/*
 * Takes an AdTrackerInfo and passes it to verifyPurchase on the fragment's current presenter,
 * which is looked up on every call rather than stored.
 */
package app.push.dialog;

import app.billing.AdTrackerInfo;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;

import jp.co.drecom.tt.presentation.view.fragment.TTAppFragment;
import app.support.Lambda1;

public final class FragmentResultHandler extends Lambda1 {
    public final TTAppFragment fragment;

    @Override
    public Object a(Object obj) {
        // getPresenter's result is cast to TtAppFragmentPresenter, so another presenter type
        // throws.
        AdTrackerInfo adTrackerInfo = (AdTrackerInfo) obj;
        ((TtAppFragmentPresenter) this.fragment.getPresenter()).verifyPurchase(adTrackerInfo);
        return Unit.INSTANCE;
    }

    public FragmentResultHandler(TTAppFragment tTAppFragment) {
        super(1);
        this.fragment = tTAppFragment;
    }
}
