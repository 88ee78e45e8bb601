/*
 * Wraps a token so it can be handed out later through b(). TokenPreferenceStore passes one to
 * Result.of when a token is already stored.
 */
package app.billing;

import app.support.Lambda0;

public final class TokenSupplier extends Lambda0 {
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
