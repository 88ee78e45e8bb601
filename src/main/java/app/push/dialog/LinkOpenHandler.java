package app.push.dialog;

import android.net.Uri;

import f.d.a.l;
import f.d.b.i;
import f.d.b.j;
import f.r;

import jp.co.drecom.tt.presentation.view.fragment.TTAppFragment;

public final class LinkOpenHandler extends j implements l {
    public final TTAppFragment fragment;
    public final Uri uri;

    @Override
    public Object a(Object obj) {
        // The link loads in the fragment only on false; true just reads the tag. A null argument
        // fails on unboxing.
        if (((Boolean) obj).booleanValue()) {
            TTAppFragment tTAppFragment = TTAppFragment.Companion;
            TTAppFragment.getTag();
        } else {
            TTAppFragment tTAppFragment2 = this.fragment;
            // The full URI string is passed to loadUrl as is.
            String uri2 = this.uri.toString();
            i.a(uri2, "targetUrl.toString()");
            tTAppFragment2.loadUrl(uri2);
        }
        return r.a;
    }

    public LinkOpenHandler(TTAppFragment tTAppFragment, Uri uri2) {
        super(1);
        this.fragment = tTAppFragment;
        this.uri = uri2;
    }
}
