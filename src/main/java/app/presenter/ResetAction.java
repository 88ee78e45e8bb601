package app.presenter;

import f.d.a.a_2;
import f.d.b.j;
import f.r;

public final class ResetAction extends j implements a_2 {
    public final TtAppFragmentPresenter repository;

    @Override
    public Object b() {
        // Calls the view's isEnabled and returns r.a whatever the view answers.
        this.repository.view.isEnabled();
        return r.a;
    }

    public ResetAction(TtAppFragmentPresenter ttAppFragmentPresenter) {
        super(0);
        this.repository = ttAppFragmentPresenter;
    }
}
