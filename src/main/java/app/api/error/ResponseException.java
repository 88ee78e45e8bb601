/*
 * Wraps a failure with the HTTP response that carried it; only the status code differs from
 * ApiException. For example, a 404 response whose cause says "boom" gives "404: boom".
 */
package app.api.error;

import com.github.kittinunf.fuel.core.Response;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseException extends ApiException {
    public ResponseException(@NotNull Exception exception, @NotNull Response response) {
        super(requireNotNull(exception, "exception"));
        if (response == null) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            throw null;
        }

        this.response = response;
    }

    @NotNull
    public final Response response;

    // status code taken from the response
    @Override
    public int getStatusCode() {
        return this.response.getStatusCode();
    }
}
