package app.api.support;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.api.error.ApiError;

/**
 * What every ApiError hands on: the error body the page receives, and the retry rule.
 */
public final class ApiErrorDefaults {
    private ApiErrorDefaults() {
    }

    /**
     * The values the ApiError gives, under plain keys, in a fixed order.
     */
    @NotNull
    public static Map<String, Object> toMap(@NotNull ApiError error) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", error.getStatusCode());
        map.put("title", error.getTitle());
        map.put("message", error.getUserMessage());
        map.put("detail", error.getDetail());
        map.put("retryable", error.isRetryable());
        return map;
    }

    /**
     * A server-side status (500 to 599, the unset 599 included) may pass on a retry; a request's own fault (4xx)
     * will not. Errors that must never be retried override isRetryable.
     */
    public static boolean isRetryable(@NotNull ApiError error) {
        int status = error.getStatusCode();
        return status >= 500 && status <= 599;
    }
}
