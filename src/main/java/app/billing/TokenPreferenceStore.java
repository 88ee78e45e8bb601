/*
 * Stores a single app token in SharedPreferences, opened under EnzaConfig's preference name with
 * APP_TOKEN as the key. fetchOrIssueToken returns a stored token wrapped in a Result without
 * suspending. Otherwise it delegates to EnzaService.issueAppToken with the same continuation,
 * which may suspend. The file name is fixed in the constructor, so EnzaConfig.init has to run
 * before a store is built.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.error.ApiException;

import com.github.kittinunf.result.Result;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class TokenPreferenceStore implements TokenStore
{
    public final SharedPreferences prefs;

    /**
     * The name the start flow reads prefs by.
     */
    public SharedPreferences getSharedPreferences() {
        return prefs;
    }

    @Override
    public final boolean isExcludedUrl(String url) {
        if (url == null) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            throw null;
        }

        // Reports every URL as not excluded.
        return false;
    }

    @Override
    public final boolean saveToken(String value)
    {
        if (value == null) { Intrinsics.checkParameterIsNotNull(value, "value"); throw null; }

        // Returns false both when the value already matches and when commit fails, so callers
        // cannot tell the two apart. True means the synchronous commit succeeded.
        if (Intrinsics.areEqual(value, prefs.getString(PrefKey.APP_TOKEN.name(), null)))
            return false;

        return
            prefs.edit()
                 .putString(PrefKey.APP_TOKEN.name(), value)
                 .commit();
    }

    public final Object fetchOrIssueToken(
        AdTrackerInfo adTrackerInfo,
        Continuation<? super Result<String, ? extends ApiException>>
            continuation)
    {
        String token =
            this.prefs.getString(PrefKey.APP_TOKEN.name(), null);

        // Only a missing token reaches issueAppToken. A stored one is reused as is, with no check
        // on its content.
        return
            (token != null)
                ? Result.Companion.of(new TokenSupplier(token))
                : EnzaService.INSTANCE.issueAppToken(adTrackerInfo, continuation);
    }

    @Override
    public Object fetchToken(Continuation<? super Result<String, ? extends ApiException>> continuation) {
        // Passes no AdTrackerInfo, so any issuance this triggers runs with null.
        return fetchOrIssueToken(null, continuation);
    }

    @Override
    public String get() {
        return prefs.getString(PrefKey.APP_TOKEN.name(), null);
    }

    public TokenPreferenceStore(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        // MODE_PRIVATE keeps the file readable only by this app.
        SharedPreferences prefs =
            context.getSharedPreferences(
                EnzaConfig.INSTANCE.getSharedPrefsName(), Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(prefs, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
        this.prefs = prefs;
    }
}
