/*
 * Contract each error here fulfils: a status code, a map form, title, detail and user texts, and a
 * retry flag.
 */
package app.api.error;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ApiError {
    int getStatusCode();

    @NotNull
    Map<String, Object> toMap();

    @NotNull
    String getUserMessage();

    boolean isRetryable();

    @NotNull
    String getTitle();

    @NotNull
    String getDetail();
}
