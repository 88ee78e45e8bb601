package app.api.error;

import org.jetbrains.annotations.NotNull;

/**
 * The missing "purchaseId" of payment /purchase/finish: the bridge's name for ParameterMissingError.
 */
public final class PurchaseFinishParamError extends ParameterMissingError {
    public PurchaseFinishParamError(@NotNull String name) {
        super(name);
    }
}
