package app.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetAction extends Lambda implements Function0 {
    public final TtAppFragmentPresenter repository;

    @Override
    public Object invoke() {
        // Calls the view's isEnabled and returns r.a whatever the view answers.
        this.repository.view.isEnabled();
        return Unit.INSTANCE;
    }

    public ResetAction(TtAppFragmentPresenter ttAppFragmentPresenter) {
        super(0);
        this.repository = ttAppFragmentPresenter;
    }
}
