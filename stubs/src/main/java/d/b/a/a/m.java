// Stand-in for the Play billing library's plain buy-intent task (shrunk name m; the library is not
// served here): asks the stand-in store to buy the product.
package d.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class m implements Callable<Bundle> {
    private final b_2 client;
    private final SkuDetails sku;

    public m(b_2 client, SkuDetails sku, String skuType) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return PlayStoreStandIn.buyIntent(client.e, sku.a());
    }
}
