// Stand-in for the Play billing library's buy-intent task with extra params (shrunk name H; the library
// is not served here): asks the stand-in store to buy the first product.
package d.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class H implements Callable<Bundle> {
    private final b_2 client;
    private final SkuDetails sku;

    public H(b_2 client, int apiVersion, SkuDetails sku, String skuType, d_2 params, Bundle extraParams) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return PlayStoreStandIn.buyIntent(client.e, sku.a());
    }
}
