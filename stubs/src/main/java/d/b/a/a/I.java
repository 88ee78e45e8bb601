// Stand-in for the Play billing library's subscription-update buy-intent task (shrunk name I; the
// library is not served here): asks the stand-in store to buy the product.
package d.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class I implements Callable<Bundle> {
    private final b_2 client;
    private final SkuDetails sku;

    public I(b_2 client, d_2 params, SkuDetails sku) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return PlayStoreStandIn.buyIntent(client.e, sku.a());
    }
}
