package app.navigation;

import android.net.Uri;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * productIds must be present and non-empty. It is split into a list here, before the query is
 * posted to the presenter's view.
 */
public final class ProductListRequestHandler extends f.d.b.j implements f.d.a.p {
    public final BridgeOwner presenter;

    public ProductListRequestHandler(BridgeOwner bridgeOwner) {
        super(2);
        this.presenter = bridgeOwner;
    }

    @Override
    public Object a(Object obj, Object obj2) {
        Uri uri = (Uri) obj;
        if (uri == null) {
            f.d.b.i.a("uri");
            throw null;
        }
        String queryParameter = uri.getQueryParameter("productIds");
        // A missing or empty value posts the error action, and no split or query takes place.
        if (queryParameter == null || queryParameter.length() == 0) {
            ((TtAppFragmentPresenter) this.presenter).view.post(new ProductListMissingParamAction(this));
        } else {
            // Split the comma-separated product ids
            String[] delimiters = {","};
            List list;
            // With the single "," delimiter built just above, this branch is always taken. The
            // other branch serves only several delimiters or an empty one.
            if (delimiters.length == 1 && delimiters[0].length() != 0) {
                list = f.i.q.a(queryParameter, delimiters[0], false, 0);
            } else {
                Iterable ranges = f.g.b.a.c.l.S.a(f.i.q.a(queryParameter, delimiters, 0, false, 0, 2));
                ArrayList parts = new ArrayList<>(d.g.a.c.c.d_2.a(ranges, 10));
                for (f.f.d_2 range : (Iterable<f.f.d_2>) ranges) {
                    parts.add(f.i.q.a(queryParameter, range));
                }
                list = parts;
            }
            ((TtAppFragmentPresenter) this.presenter).view.post(new ProductListRequestAction(this, list));
        }
        return true;
    }
}
