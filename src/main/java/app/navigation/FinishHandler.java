/*
 * Bridge handler that reads neither the URI's content nor the second argument. Its only work is to
 * queue a FinishAction on the view through runWhenReady, and the presenter is called only when
 * that action runs.
 */
package app.navigation;

import android.net.Uri;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishHandler extends Lambda<Boolean> implements Function2<Uri, Object, Boolean> {
    public final BridgeOwner bridge;

    @Override
    public Boolean invoke(Uri uri, Object params) {
        // checkParameterIsNotNull throws on null, so the throw null after it is not reached.
        if (uri == null) {
            Intrinsics.checkParameterIsNotNull(uri, "<anonymous parameter 0>");
            throw null;
        } else {
            ((TtAppFragmentPresenter)this.bridge).view.runWhenReady(new FinishAction(this));
            return true;
        }
    }

    public FinishHandler(BridgeOwner bridge) {
        super(2);
        this.bridge = bridge;
    }
}
