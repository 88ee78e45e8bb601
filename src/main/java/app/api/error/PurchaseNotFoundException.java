/*
 * Status-404 value object, not a Throwable, naming a purchase identifier that was not found. The
 * detail doubles as the user message and the title is empty; ApiErrorDefaults supplies the map
 * form and retry flag.
 */
package app.api.error;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.api.support.ApiErrorDefaults;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseNotFoundException implements ApiError {

    public final String purchaseId;

    public PurchaseNotFoundException(@NotNull String purchaseId) {
        // A null identifier is rejected here with an exception naming purchaseId.
        if (purchaseId == null) {
            Intrinsics.checkParameterIsNotNull(purchaseId, "purchaseId");
            throw null;
        }

        this.purchaseId = purchaseId;
    }

    @Override
    public int getStatusCode() {
        return 404;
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
        // Example: "p42" gives "Purchase p42 is not found.".
        return "Purchase " + this.purchaseId + " is not found.";
    }

}
