/*
 * Wraps a failure together with the content it concerns, reports status 500, and appends that
 * content to the detail text.
 */
package app.api.error;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ContentErrorException extends ApiException {
    public ContentErrorException(@NotNull Exception exception, @NotNull String content) {
        // The exception is checked inside the super call, so a null exception is reported before
        // content is examined.
        super(requireNotNull(exception, "exception"));
        if (content == null) {
            Intrinsics.checkParameterIsNotNull(content, "content");
            throw null;
        }

        this.content = content;
    }

    @NotNull
    public final String content;

    @Override
    public int getStatusCode() {
        return 500;
    }

    @NotNull
    @Override
    public String getDetail() {
        Throwable cause = this.getCause();
        // Example: cause message "bad json" and content "{" give "500: bad json: {".
        return (new StringBuilder()).append(this.getStatusCode()).append(": ").append(cause != null ? cause.getMessage() : null).append(": ").append(this.content).toString();
    }
}
