/*
 * A no-argument Kotlin function that finishes the activity hosting the presenter's fragment; that
 * activity is looked up only when the function runs.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Posted by AppFinishRequestHandler; finishes the presenter's activity when run.
 */
public final class FinishAppAction extends Lambda implements Function0 {
    public final TtAppFragmentPresenter presenter;

    public FinishAppAction(TtAppFragmentPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        this.presenter.fragment.getActivity().finish();
        return Unit.INSTANCE;
    }
}
