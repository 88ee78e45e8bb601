/*
 * Status-400 value object, not a Throwable, naming one required parameter. Its detail is reused as
 * the user message and the title is empty, while ApiErrorDefaults supplies the map form and retry
 * flag.
 */
package app.api.error;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.api.support.ApiErrorDefaults;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterRequiredError implements ApiError {

    public final String name;

    public ParameterRequiredError(@NotNull String name) {
        // A null name fails here with an exception naming the parameter, so the detail never
        // prints "null".
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        }

        this.name = name;
    }

    @Override
    public int getStatusCode() {
        return 400;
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
        // Example: name "count" gives "Parameter count is required.".
        return "Parameter " + name + " is required.";
    }
}
