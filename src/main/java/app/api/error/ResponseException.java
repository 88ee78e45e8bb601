package app.api.error;

import d.c.a.a.b.I;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps a failure with its response; the status is read from the response, not fixed.
 */
public final class ResponseException extends ApiException {
    public ResponseException(@NotNull Exception exception, @NotNull I response) {
        super(requireNotNull(exception, "exception"));
        // Checked only after the superclass constructor has run.
        if (response == null) {
            f.d.b.i.a("response");
            throw null;
        }

        this.response = response;
    }

    @NotNull
    public final I response;

    // status code taken from the response
    @Override
    public int getStatusCode() {
        return this.response.c;
    }
}
