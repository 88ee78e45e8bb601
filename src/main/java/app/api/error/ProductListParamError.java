package app.api.error;

import org.jetbrains.annotations.NotNull;

/**
 * The missing "productIds" of payment /product/list: the bridge's name for IdentifierRequiredError.
 */
public final class ProductListParamError extends IdentifierRequiredError {
    public ProductListParamError(@NotNull String name) {
        super(name);
    }
}
