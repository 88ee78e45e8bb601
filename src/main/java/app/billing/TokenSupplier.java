package app.billing;

import f.d.a.a_2;
import f.d.b.j;

/**
 * b() returns the token captured at construction, unchanged, on every call.
 */
public final class TokenSupplier extends j implements a_2 {
    public final String token;

    public TokenSupplier(String token) {
        super(0);
        this.token = token;
    }

    @Override
    public Object b() {
        return this.token;
    }
}
