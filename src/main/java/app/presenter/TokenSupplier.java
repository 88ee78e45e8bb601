package app.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TokenSupplier extends Lambda<String> implements Function0<String> {
    public final String token;

    /**
     * Returns the token passed to the constructor, unchanged, on every call.
     */
    @Override
    public String invoke() {
        return this.token;
    }

    public TokenSupplier(String str) {
        super(0);
        this.token = str;
    }
}
