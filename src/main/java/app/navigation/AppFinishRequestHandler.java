/*
 * Handles the application /finish route. For any non-null URI it posts a FinishAppAction for the
 * presenter onto the presenter's view and returns true at once. The posted action does the
 * finishing later. The data argument is ignored.
 */
package app.navigation;

import android.net.Uri;

import app.presenter.BridgeOwner;
import app.presenter.FinishAppAction;
import app.presenter.TtAppFragmentPresenter;

import kotlin.jvm.internal.Intrinsics;
import app.support.Lambda2;

public final class AppFinishRequestHandler extends Lambda2 {
    public final BridgeOwner presenter;

    public AppFinishRequestHandler(BridgeOwner bridgeOwner) {
        super(2);
        this.presenter = bridgeOwner;
    }

    @Override
    public Object a(Object obj, Object obj2) {
        if ((Uri) obj == null) {
            Intrinsics.checkParameterIsNotNull(obj, "<anonymous parameter 0>");
            throw null;
        }
        TtAppFragmentPresenter appPresenter = (TtAppFragmentPresenter) this.presenter;
        appPresenter.view.post(new FinishAppAction(appPresenter));
        return true;
    }
}
