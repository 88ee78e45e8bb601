package app.billing;

import f.d.a.a_2;
import f.d.b.j;

public final class SessionTokenSupplier extends j implements a_2 {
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
