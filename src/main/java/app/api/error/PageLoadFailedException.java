/*
 * Status-503 value object, not a Throwable, holding the Uri of a page that did not load. The
 * detail appends that Uri to a fixed sentence and doubles as the user message. The title is empty,
 * and ApiErrorDefaults supplies the map form and retry flag.
 */
package app.api.error;

import android.net.Uri;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.api.support.ApiErrorDefaults;

import kotlin.jvm.internal.Intrinsics;

public final class PageLoadFailedException implements ApiError {
    public PageLoadFailedException(@NotNull Uri url) {
        // A null Uri is rejected here with an exception naming url.
        if (url == null) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            throw null;
        }

        this.url = url;
    }

    @NotNull
    public final Uri url;

    @Override
    public int getStatusCode() {
        return 503;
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
        // The Uri enters the text through its toString form.
        return "Loading page was failed: " + this.url;
    }
}
