// Stand-in for the Play billing library's fixed results (shrunk name u; the library is not served here).
package d.b.a.a;

import com.android.billingclient.api.BillingResult;

/**
 * Holds only eight fixed results, fewer than the library has; each pairs a response code with a
 * debug message.
 */
public final class u {
    public static final BillingResult f = result(-2, "Client does not support extra params.");
    public static final BillingResult g = result(-2, "Client does not support offer id tokens.");
    public static final BillingResult i = result(0, "");
    public static final BillingResult j = result(-1, "Service connection is disconnected.");
    public static final BillingResult k = result(-3, "Timeout communicating with service.");
    public static final BillingResult l = result(-2, "Client does not support subscriptions.");
    public static final BillingResult m = result(-2, "Client does not support subscriptions update.");
    public static final BillingResult n = result(-2, "Client does not support multi-item purchases.");

    static BillingResult result(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.a = responseCode;
        result.b = debugMessage;
        return result;
    }
}
