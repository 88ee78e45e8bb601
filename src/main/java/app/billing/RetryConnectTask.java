/*
 * When run, calls a() on the held BillingConnection's billing client, passing that same connection
 * as the argument.
 */
package app.billing;

public final class RetryConnectTask implements Runnable
{
    public final BillingConnection service;

    @Override
    public final void run() {
        BillingConnection.getBillingClient(this.service).a(this.service);
    }

    public RetryConnectTask(BillingConnection service) {
        this.service = service;
    }
}
