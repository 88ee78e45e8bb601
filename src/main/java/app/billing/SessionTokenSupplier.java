/*
 * Returns the token fixed at construction each time b() is invoked, with no null check.
 */
package app.billing;

import app.support.Lambda0;

public final class SessionTokenSupplier extends Lambda0 {
    public final String token;

    public SessionTokenSupplier(String token) {
        super(0);
        this.token = token;
    }

    @Override
    public Object b() {
        return this.token;
    }
}
