/*
 * Yes/no callback bound to a fragment and a target Uri: a false answer loads that Uri's string
 * form in the fragment through loadUrl, while true loads nothing.
 */
package app.push.dialog;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import jp.co.drecom.tt.presentation.view.fragment.TTAppFragment;
import app.support.Lambda1;

public final class LinkOpenHandler extends Lambda1 {
    public final TTAppFragment fragment;
    public final Uri uri;

    @Override
    public Object a(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            TTAppFragment tTAppFragment = TTAppFragment.Companion;
            TTAppFragment.getTAG();
        } else {
            TTAppFragment tTAppFragment2 = this.fragment;
            // loadUrl takes a string, so the Uri is rendered with toString.
            String uri2 = this.uri.toString();
            Intrinsics.checkExpressionValueIsNotNull(uri2, "targetUrl.toString()");
            tTAppFragment2.loadUrl(uri2);
        }
        return Unit.INSTANCE;
    }

    public LinkOpenHandler(TTAppFragment tTAppFragment, Uri uri2) {
        super(1);
        this.fragment = tTAppFragment;
        this.uri = uri2;
    }
}
