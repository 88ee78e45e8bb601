package app.api.error;

import org.jetbrains.annotations.NotNull;

/**
 * A purchase list with no billing client: the bridge's name for HttpVersionNotSupportedException.
 */
public final class PurchaseListError extends HttpVersionNotSupportedException {
    public PurchaseListError(@NotNull String debugMessage, int errorCode) {
        super(debugMessage, errorCode);
    }
}
