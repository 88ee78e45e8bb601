package app.api.error;

import org.jetbrains.annotations.NotNull;

/**
 * A purchase finish with no billing client: the bridge's name for DebugServiceUnavailableException.
 */
public final class PurchaseFinishError extends DebugServiceUnavailableException {
    public PurchaseFinishError(@NotNull String debugMessage, int errorCode) {
        super(debugMessage, errorCode);
    }
}
