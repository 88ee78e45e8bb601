/*
 * Wraps a failure together with the HTTP response that carried it and takes its status code from
 * that response. Title and user message are read from the app's string resources through the
 * context held in AppContextHolder. The detail stays the inherited "<status>: <cause message>",
 * and retrying is always refused.
 */
package app.api.error;

import android.content.Context;
import android.content.res.Resources;

import com.bandainamcoent.nxb_nt_en.R;

import com.github.kittinunf.fuel.core.Response;

import org.jetbrains.annotations.NotNull;

import app.billing.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceException extends ApiException {
    public MaintenanceException(@NotNull Exception exception, @NotNull Response response) {
        super(requireNotNull(exception, "exception"));

        // Checked only after the super call, so a null exception is reported before a null
        // response.
        if (response == null) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            throw null;
        }
        this.response = response;
    }

    @NotNull
    public final Response response;

    // status code taken from the response
    @Override
    public int getStatusCode() {

        return this.response.getStatusCode();
    }

    @NotNull
    @Override
    public String getUserMessage() {

        // Falls back to "" when no context has been stored yet or the resource text is null, so
        // the message only appears once AppContextHolder.context is set.
        Context context = AppContextHolder.context;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                CharSequence charSequence = resources.getText(R.string.maintenance_alert_description);
                if (charSequence != null) {
                    return (String) charSequence;
                }
            }
        }

        return "";
    }

    @NotNull
    @Override
    public String getTitle() {
        // Same lookup as the user message, using the maintenance title resource and the same
        // empty-string fallback.
        Context context = AppContextHolder.context;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                CharSequence charSequence = resources.getText(R.string.maintenance_alert_title);
                if (charSequence != null) {
                    return (String) charSequence;
                }
            }
        }

        return "";
    }

    @Override
    public boolean isRetryable() {
        // Fixed false instead of the ApiErrorDefaults result, whatever status the response
        // carries.
        return false;
    }
}
