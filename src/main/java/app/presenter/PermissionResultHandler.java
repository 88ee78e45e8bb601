/*
 * Yes/no callback for the presenter: a false answer makes it call updateUserToken, while true
 * leads to no token update; it keeps no state besides the presenter.
 */
package app.presenter;

import kotlin.Unit;
import app.support.Lambda1;

public final class PermissionResultHandler extends Lambda1 {
    public final TtAppFragmentPresenter repository;

    @Override
    public Object a(Object obj) {
        // Unboxing throws for a null argument.
        if (((Boolean) obj).booleanValue()) {
            TtAppFragmentPresenter companion = TtAppFragmentPresenter.Companion;
            TtAppFragmentPresenter.getTag();
        } else {
            this.repository.updateUserToken();
        }
        return Unit.INSTANCE;
    }

    public PermissionResultHandler(TtAppFragmentPresenter ttAppFragmentPresenter) {
        super(1);
        this.repository = ttAppFragmentPresenter;
    }
}
