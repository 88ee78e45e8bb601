/*
 * Status-400 value object, not a Throwable, naming one required parameter. The detail also serves
 * as the user message and the title is empty; ApiErrorDefaults supplies the map form and retry
 * flag.
 */
package app.api.error;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.api.support.ApiErrorDefaults;

import kotlin.jvm.internal.Intrinsics;

public class ParameterMissingError implements ApiError {

    public final String name;

    public ParameterMissingError(@NotNull String name) {
        // A null name is rejected here with an exception naming the parameter, so the detail never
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
        // Example: name "page" gives "Parameter page is required.".
        return "Parameter " + name + " is required.";
    }
}
