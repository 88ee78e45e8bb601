/*
 * Value object, not a Throwable, for a purchase failure carrying a debug message and numeric code.
 * The code decides both the detail and the status. The user message repeats the detail, the title
 * is empty, and ApiErrorDefaults supplies the map form and retry flag.
 */
package app.api.error;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.api.support.ApiErrorDefaults;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseCancelledException implements ApiError {
    public PurchaseCancelledException(@NotNull String debugMessage, int errorCode) {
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

    // error code 1 means the user cancelled the purchase
    @NotNull
    @Override
    public String getDetail() {
        // Example: ("timeout", 7) gives "timeout: 7"; code 1 gives the fixed sentence and drops
        // the debug message.
        return this.errorCode == 1 ? "Purchase was cancelled by user." : (this.debugMessage + ": " + this.errorCode);
    }

    @NotNull
    @Override
    public String getUserMessage() {
        return this.getDetail();
    }

    @Override
    public int getStatusCode() {
        // Uses the same test as getDetail: code 1 gives 520, and code 7 gives 503.
        return this.errorCode == 1 ? 520 : 503;
    }

    @NotNull
    @Override
    public Map<String, Object> toMap() {
        return ApiErrorDefaults.toMap(this);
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
}
