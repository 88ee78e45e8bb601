/*
 * Zero-argument function that returns the string given at construction, unchanged, on every call.
 */
package app.presenter;

import app.support.Lambda0;

public final class TokenSupplier extends Lambda0<String> {
    public final String token;

    @Override
    public Object b() {
        return this.token;
    }

    public TokenSupplier(String str) {
        super(0);
        this.token = str;
    }
}
