/*
 * Turns an SKU details reply into one BillingData value set on the connection's billing data. A
 * non-zero billingResult.a becomes a Failure carrying b and a. A non-empty list becomes Products
 * holding that list, and a null or empty list becomes a Failure with code -1. Unlike
 * PurchaseLauncher, it uses setValue rather than postValue, and it wraps errors in
 * ServiceUnavailableCodeException.
 */
package app.billing;

import app.api.error.ServiceUnavailableCodeException;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class SkuDetailsListener implements SkuDetailsResponseListener
{
    /**
     * Connection whose billing data receives the outcome. Each call with a non-null result sets
     * exactly one value.
     */
    public final BillingConnection service;

    @Override
    public final void a(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult == null) {
            Intrinsics.checkParameterIsNotNull(billingResult, "billingResult");
            throw null;
        }

        if (billingResult.a != 0)
        {
            this.service.getBillingData().setValue(
                new BillingData.Failure(
                    new ServiceUnavailableCodeException(
                        billingResult.b, billingResult.a)));
        }
        else if (!(skuDetailsList != null
            ? (Collection)skuDetailsList
            : (Collection)EmptyList.INSTANCE).isEmpty())
        {
            this.service.getBillingData()
                .setValue(
                    new BillingData.Products(
                        skuDetailsList));
        }
        else
        {
            this.service.getBillingData().setValue(
                new BillingData.Failure(
                    new ServiceUnavailableCodeException("skuDetailsList is empty.", -1)));
        }
    }

    public SkuDetailsListener(BillingConnection service) {
        this.service = service;
    }
}
