package app.billing;

/**
 * Each run calls the billing client's a() with this service as its argument.
 */
public final class RetryConnectTask implements Runnable
{
    public final BillingRepository service;

    @Override
    public final void run() {
        BillingRepository.getBillingClient(this.service).a(this.service);
    }

    public RetryConnectTask(BillingRepository service) {
        this.service = service;
    }
}
