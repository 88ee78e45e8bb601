/*
 * Status-505 value object, not a Throwable, carrying a debug message and numeric code. The detail
 * joins the two, the user message repeats the detail, and the title is empty. ApiErrorDefaults
 * receives this instance, with its 505 code, for the map form and retry flag.
 */
package app.api.error;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.api.support.ApiErrorDefaults;

import kotlin.jvm.internal.Intrinsics;

public class HttpVersionNotSupportedException implements ApiError {
    public HttpVersionNotSupportedException(@NotNull String debugMessage, int errorCode) {
        // A null debug message is rejected with an exception naming the parameter.
        if (debugMessage == null) {
            Intrinsics.checkParameterIsNotNull(debugMessage, "debugMessage");
            throw null;
        }

        this.debugMessage = debugMessage;
        this.errorCode = errorCode;
    }

    @NotNull
    public final String debugMessage;
    public final int errorCode;

    @Override
    public int getStatusCode() {
        return 505;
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
        // Example: ("HTTP/1.0", 0) gives "HTTP/1.0: 0"; errorCode is printed as given, with no
        // range check.
        return this.debugMessage + ": " + this.errorCode;
    }
}
