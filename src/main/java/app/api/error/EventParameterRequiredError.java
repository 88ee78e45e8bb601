/*
 * Status-400 value object, not a Throwable, that names an event and the parameters it lacked. The
 * detail lists both and doubles as the user message. The title is empty, and ApiErrorDefaults
 * supplies the map form and retry flag.
 */
package app.api.error;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.api.support.ApiErrorDefaults;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class EventParameterRequiredError implements ApiError {

    public final String event;
    /**
     * Stored by reference, so later changes to the caller's list show up in getDetail.
     */
    public final List<String> nameList;

    public EventParameterRequiredError(@NotNull String event,
                                       @NotNull List<String> nameList) {
        // event is checked before nameList, so when both are null the exception names event.
        if (event == null) {
            Intrinsics.checkParameterIsNotNull(event, "event");
            throw null;
        }

        if (nameList == null) {
            Intrinsics.checkParameterIsNotNull(nameList, "nameList");
            throw null;
        }

        this.event = event;
        this.nameList = nameList;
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

    /**
     * Example: event "login" with ["id", "token"] gives "event: login, Parameter [id, token] is
     * required."; limit -1 means no truncation, and an empty list gives "[]".
     */
    @NotNull
    @Override
    public String getDetail() {
        // names joined with ", "
        return "event: " + this.event + ", Parameter [" + CollectionsKt.joinToString(this.nameList, ", ", "", "", -1, "...", null) + "] is required.";
    }

}
