package app.billing;

import app.api.error.ServiceUnavailableCodeException;

import d.b.a.a.e_2;
import d.b.a.a.j;
import d.b.a.a.l;

import f.d.b.i;

import java.util.Collection;
import java.util.List;

/**
 * Forwards the SKU details query result to billing data through b(). A nonzero code becomes
 * ServiceUnavailableCodeException with its message. An empty or null list is reported with code
 * -1. Otherwise the list is sent as Products.
 */
public final class SkuDetailsListener implements l
{
    public final BillingConnection service;

    @Override
    public final void a(e_2 billingResult, List<j> skuDetailsList) {
        if (billingResult == null) {
            i.a("billingResult");
            throw null;
        }

        if (billingResult.a != 0)
        {
            this.service.getBillingData().b(
                new BillingData.Failure(
                    new ServiceUnavailableCodeException(
                        billingResult.b, billingResult.a)));
        }
        else if (!(skuDetailsList != null
            ? (Collection)skuDetailsList
            : (Collection)f.a.m.a).isEmpty())
        {
            this.service.getBillingData()
                .b(
                    new BillingData.Products(
                        skuDetailsList));
        }
        else
        {
            this.service.getBillingData().b(
                new BillingData.Failure(
                    new ServiceUnavailableCodeException("skuDetailsList is empty.", -1)));
        }
    }

    public SkuDetailsListener(BillingConnection service) {
        this.service = service;
    }
}
