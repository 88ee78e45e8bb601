package app.navigation;

import android.net.Uri;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

/**
 * Reads nothing from the URI beyond requiring it non-null, and always returns true after posting
 * the token request.
 */
public final class TokenRequestHandler extends f.d.b.j implements f.d.a.p {
    public final BridgeOwner presenter;

    public TokenRequestHandler(BridgeOwner bridgeOwner) {
        super(2);
        this.presenter = bridgeOwner;
    }

    @Override
    public Object a(Object obj, Object obj2) {
        if ((Uri) obj == null) {
            f.d.b.i.a("<anonymous parameter 0>");
            throw null;
        }
        ((TtAppFragmentPresenter) this.presenter).view.post(new TokenRequestAction(this));
        return true;
    }
}
