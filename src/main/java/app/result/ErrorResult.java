package app.result;

import app.api.error.ApiError;
import app.billing.BillingData;

/**
 * A billing request that failed before reaching the billing client: BillingData.Failure under the name the
 * bridge's billing actions use.
 */
public final class ErrorResult extends BillingData.Failure {
    public ErrorResult(ApiError error) {
        super(error);
    }
}
