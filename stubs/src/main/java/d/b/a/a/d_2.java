// Stand-in for the Play billing library's flow params (shrunk name d_2; the library is not served here):
// the fields app.billing.PurchaseLauncher sets. g holds the products to buy, c the old product of a
// subscription update.
package d.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class d_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public ArrayList<SkuDetails> g;
    public boolean h;

    /** Whether extra params beyond the products are set. */
    public boolean a() {
        return h || b != null || e != null || f != 0 || a;
    }

    public ArrayList<SkuDetails> b() {
        return new ArrayList<>(g);
    }
}
