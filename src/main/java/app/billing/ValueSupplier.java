package app.billing;

import f.d.a.a_2;
import f.d.b.j;

public final class ValueSupplier extends j implements a_2 {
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
