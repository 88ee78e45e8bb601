/*
 * Wraps a required exception under fixed status 500, giving details like "500: <cause message>".
 */
package app.api.error;

import org.jetbrains.annotations.NotNull;

public final class ServerException extends ApiException {
    public ServerException(@NotNull Exception exception) {
        super(requireNotNull(exception, "exception"));
    }

    @Override
    public int getStatusCode() {
        return 500;
    }
}
