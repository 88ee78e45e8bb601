package app.api.error;

import org.jetbrains.annotations.NotNull;

/**
 * The missing "productId" of payment /purchase: the bridge's name for NameRequiredError.
 */
public final class PurchaseParamError extends NameRequiredError {
    public PurchaseParamError(@NotNull String name) {
        super(name);
    }
}
