/*
 * Zero-argument action holding the presenter; b calls the view's isEnabled and returns Unit
 * whatever the answer.
 */
package app.presenter;

import kotlin.Unit;
import app.support.Lambda0;

public final class ResetAction extends Lambda0 {
    public final TtAppFragmentPresenter repository;

    @Override
    public Object b() {
        this.repository.view.isEnabled();
        return Unit.INSTANCE;
    }

    public ResetAction(TtAppFragmentPresenter ttAppFragmentPresenter) {
        super(0);
        this.repository = ttAppFragmentPresenter;
    }
}
