package app.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * b() returns the token captured at construction, unchanged, on every call.
 */
public final class TokenSupplier extends Lambda implements Function0 {
    public final String token;

    public TokenSupplier(String token) {
        super(0);
        this.token = token;
    }

    @Override
    public Object invoke() {
        return this.token;
    }
}
