/*
 * Wraps a failure under status 530 and reads its user message from the app's retry string resource
 * via AppContextHolder's context. It reports itself as not retryable, and the detail stays the
 * inherited "530: <cause message>".
 */
package app.api.error;

import android.content.Context;
import android.content.res.Resources;

import com.bandainamcoent.nxb_nt_en.R;

import org.jetbrains.annotations.NotNull;

import app.billing.AppContextHolder;

public final class RequestRetryException extends ApiException {
    public RequestRetryException(@NotNull Exception exception) {
        super(requireNotNull(exception, "exception"));
    }

    @NotNull
    @Override
    public String getUserMessage() {
        // Yields "" when no context is stored yet or the text lookup returns null, so callers may
        // get an empty message.
        Context context = AppContextHolder.context;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                CharSequence charSequence = resources.getText(R.string.common_request_error_retry);
                if (charSequence != null) {
                    return (String) charSequence;
                }
            }
        }

        return "";
    }

    @Override
    public int getStatusCode() {
        return 530;
    }

    @Override
    public boolean isRetryable() {
        return false;
    }
}
