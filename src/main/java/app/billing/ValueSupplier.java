/*
 * Returns the constructor's string from b() on every call, with no null check.
 */
package app.billing;

import app.support.Lambda0;

public final class ValueSupplier extends Lambda0 {
    public final String value;

    public ValueSupplier(String value) {
        super(0);
        this.value = value;
    }

    @Override
    public Object b() {
        return this.value;
    }
}
