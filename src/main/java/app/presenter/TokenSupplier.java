package app.presenter;

import f.d.a.a_2;
import f.d.b.j;

public final class TokenSupplier extends j implements a_2 {
    public final String token;

    /**
     * Returns the token passed to the constructor, unchanged, on every call.
     */
    @Override
    public Object b() {
        return this.token;
    }

    public TokenSupplier(String str) {
        super(0);
        this.token = str;
    }
}
