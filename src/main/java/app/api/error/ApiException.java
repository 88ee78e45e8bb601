/*
 * Abstract checked exception that gives subclasses default ApiError bodies: status 599, an empty
 * title, a detail made of the status and the cause's message, and a user message equal to that
 * detail. Subclasses mostly override getStatusCode. toMap and isRetryable pass this instance to
 * ApiErrorDefaults, so both see whatever code a subclass reports.
 */
package app.api.error;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.api.support.ApiErrorDefaults;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApiException extends Exception implements ApiError {
    public ApiException(@NotNull String message) {
        super(requireNotNull(message, "message"));
    }

    public ApiException(@NotNull Throwable cause) {
        super(requireNotNull(cause, "cause"));
    }

    /**
     * With neither message nor cause, getDetail ends in "null", e.g. "599: null".
     */
    public ApiException() {
    }

    @Override
    public int getStatusCode() {
        return 599;
    }

    @NotNull
    @Override
    public Map<String, Object> toMap() {
        return ApiErrorDefaults.toMap(this);
    }

    @NotNull
    @Override
    public String getUserMessage() {
        return getDetail();
    }

    @Override
    public boolean isRetryable() {
        return ApiErrorDefaults.isRetryable(this);
    }

    @NotNull
    @Override
    public String getTitle() {
        return "";
    }

    @NotNull
    @Override
    public String getDetail() {
        // Calls the overridable getStatusCode, so a subclass's code leads the text: a cause with
        // message "timeout" under ServerException gives "500: timeout".
        StringBuilder builder = (new StringBuilder()).append(this.getStatusCode()).append(": ");
        Throwable cause = this.getCause();
        return builder.append(cause != null ? cause.getMessage() : null).toString();
    }

    // Fails for a null argument before the superclass constructor runs.
    @NotNull
    protected static <T> T requireNotNull(@Nullable T value, @NotNull String name) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, name);
            throw null;
        }

        return value;
    }
}
