package app.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.support.Lambda0;

public final class ValueSupplier extends Lambda0 {
    public final String value;

    /**
     * b() returns the value captured at construction, unchanged, on every call.
     */
    public ValueSupplier(String value) {
        super(0);
        this.value = value;
    }

    @Override
    public Object b() {
        return this.value;
    }
}
