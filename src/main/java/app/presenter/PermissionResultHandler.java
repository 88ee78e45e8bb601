package app.presenter;

import f.d.a.l;
import f.d.b.j;
import f.r;

public final class PermissionResultHandler extends j implements l {
    public final TtAppFragmentPresenter repository;

    @Override
    public Object a(Object obj) {
        // Only false calls updateUserToken; true just reads the tag. Null fails on unboxing.
        if (((Boolean) obj).booleanValue()) {
            TtAppFragmentPresenter companion = TtAppFragmentPresenter.Companion;
            TtAppFragmentPresenter.getTag();
        } else {
            this.repository.updateUserToken();
        }
        return r.a;
    }

    public PermissionResultHandler(TtAppFragmentPresenter ttAppFragmentPresenter) {
        super(1);
        this.repository = ttAppFragmentPresenter;
    }
}
