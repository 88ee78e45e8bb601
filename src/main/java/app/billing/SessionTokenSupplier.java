package app.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.support.Lambda0;

public final class SessionTokenSupplier extends Lambda0 {
    public final String token;

    /**
     * b() returns the token captured at construction, unchanged, on every call.
     */
    public SessionTokenSupplier(String token) {
        super(0);
        this.token = token;
    }

    @Override
    public Object b() {
        return this.token;
    }
}
