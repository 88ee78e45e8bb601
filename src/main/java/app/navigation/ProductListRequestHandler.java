/*
 * Handles the payment product list request. It splits the comma-separated productIds parameter
 * into a list and posts ProductListRequestAction. When the parameter is absent or empty it posts
 * ProductListMissingParamAction instead. It returns true either way.
 */
package app.navigation;

import android.net.Uri;

import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import app.support.Lambda2;

public final class ProductListRequestHandler extends Lambda2 {
    public final BridgeOwner presenter;

    public ProductListRequestHandler(BridgeOwner bridgeOwner) {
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
        String queryParameter = uri.getQueryParameter("productIds");
        if (queryParameter == null || queryParameter.length() == 0) {
            ((TtAppFragmentPresenter) this.presenter).view.post(new ProductListMissingParamAction(this));
        } else {
            // Split the comma-separated product ids
            String[] delimiters = {","};
            List list;
            if (delimiters.length == 1 && delimiters[0].length() != 0) {
                // Splits on every comma with no limit and no trimming, keeping empty pieces. So
                // "a,b,,c" gives a, b, an empty id and c, and "a, b" gives "a" and " b" with a
                // leading space.
                list = StringsKt.split(queryParameter, delimiters, false, 0);
            } else {
                Iterable ranges = SequencesKt.asIterable(StringsKt.splitToSequence(queryParameter, delimiters, false, 0));
                ArrayList parts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ranges, 10));
                for (String range : (Iterable<String>) ranges) {
                    parts.add(range);
                }
                list = parts;
            }
            ((TtAppFragmentPresenter) this.presenter).view.post(new ProductListRequestAction(this, list));
        }
        return true;
    }
}
