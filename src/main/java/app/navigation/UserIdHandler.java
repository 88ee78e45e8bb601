/*
 * Reads the appUserId query parameter of a bridge URI and queues one of two actions on the view.
 * SetUserIdAction carries the value when it is present; MissingUserIdAction reports it when it is
 * not. The second argument is never read, and every non-null URI returns true.
 */
package app.navigation;

import android.net.Uri;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserIdHandler extends Lambda<Boolean> implements Function2<Uri, Object, Boolean> {
    public final BridgeOwner bridge;

    @Override
    public Boolean invoke(Uri uri, Object params) {
        if (uri == null) {
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            throw null;
        } else {
            String userId = uri.getQueryParameter("appUserId");
            boolean missing;
            // An empty value counts as missing, so a URI ending '?appUserId=' is reported as an
            // error rather than setting an empty id.
            if (userId != null && userId.length() != 0) {
                missing = false;
            } else {
                missing = true;
            }

            if (missing) {
                ((TtAppFragmentPresenter)this.bridge).view.runWhenReady(new MissingUserIdAction(this));
            } else {
                ((TtAppFragmentPresenter)this.bridge).view.runWhenReady(new SetUserIdAction(this, userId));
            }

            return true;
        }
    }

    public UserIdHandler(BridgeOwner bridge) {
        super(2);
        this.bridge = bridge;
    }
}
