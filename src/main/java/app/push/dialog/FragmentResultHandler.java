package app.push.dialog;

import app.billing.AdTrackerInfo;
import app.presenter.TtAppFragmentPresenter;

import f.d.a.l;
import f.d.b.j;
import f.r;

import jp.co.drecom.tt.presentation.view.fragment.TTAppFragment;

public final class FragmentResultHandler extends j implements l {
    public final TTAppFragment fragment;

    @Override
    public Object a(Object obj) {
        // Anything but AdTrackerInfo throws ClassCastException; a null value casts fine and goes
        // on to verifyPurchase.
        AdTrackerInfo adTrackerInfo = (AdTrackerInfo) obj;
        ((TtAppFragmentPresenter) this.fragment.getPresenter()).verifyPurchase(adTrackerInfo);
        return r.a;
    }

    public FragmentResultHandler(TTAppFragment tTAppFragment) {
        super(1);
        this.fragment = tTAppFragment;
    }
}
