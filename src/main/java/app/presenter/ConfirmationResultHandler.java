package app.presenter;

import app.billing.AdTrackerInfo;

import f.d.a.l;
import f.d.b.j;
import f.r;

public final class ConfirmationResultHandler extends j implements l {
    public final TtAppFragmentPresenter repository;
    public final AdTrackerInfo target;

    @Override
    public Object a(Object obj) {
        // Only false re-runs verifyPurchase with the same tracker info; true just reads the tag.
        // Null fails on unboxing.
        if (((Boolean) obj).booleanValue()) {
            TtAppFragmentPresenter companion = TtAppFragmentPresenter.Companion;
            TtAppFragmentPresenter.getTag();
        } else {
            this.repository.verifyPurchase(this.target);
        }
        return r.a;
    }

    public ConfirmationResultHandler(TtAppFragmentPresenter ttAppFragmentPresenter, AdTrackerInfo adTrackerInfo) {
        super(1);
        this.repository = ttAppFragmentPresenter;
        this.target = adTrackerInfo;
    }
}
