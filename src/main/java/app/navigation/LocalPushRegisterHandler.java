/*
 * Handles the local_push register request. It reads title, text and isUnixTime and posts a
 * LocalPushRegisterAction, which does the numeric parsing and the scheduling on the presenter's
 * view.
 */
package app.navigation;

import android.net.Uri;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.jvm.internal.Intrinsics;
import app.support.Lambda2;

public final class LocalPushRegisterHandler extends Lambda2 {
    public final BridgeOwner presenter;

    public LocalPushRegisterHandler(BridgeOwner bridgeOwner) {
        super(2);
        this.presenter = bridgeOwner;
    }

    @Override
    public Object a(Object obj, Object obj2) {
        Uri uri = (Uri) obj;
        if (uri == null) {
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            throw null;
        }
        String queryParameter = uri.getQueryParameter("title");
        // An absent title or text becomes an empty string, so the action never receives null for
        // either.
        String title = queryParameter != null ? queryParameter : "";
        String queryParameter1 = uri.getQueryParameter("text");
        String text = queryParameter1 != null ? queryParameter1 : "";
        String queryParameter2 = uri.getQueryParameter("isUnixTime");
        if (queryParameter2 == null) {
            queryParameter2 = "false";
        }
        Intrinsics.checkExpressionValueIsNotNull(queryParameter2, "(uri.getQueryParameter(\"isUnixTime\") ?: \"false\")");
        // True only for "true" in any case; an absent value defaults to "false", and "1" also
        // yields false.
        boolean parseBoolean = Boolean.parseBoolean(queryParameter2);
        // Unlike the other handlers, this returns whatever view.post returns rather than a fixed
        // true.
        return ((TtAppFragmentPresenter) this.presenter).view.post(new LocalPushRegisterAction(this, parseBoolean, uri, title, text));
    }
}
