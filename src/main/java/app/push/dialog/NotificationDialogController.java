package app.push.dialog;

import app.api.error.ApiError;
import app.navigation.NavigationRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public interface NotificationDialogController {
    void clearState();

    boolean isEnabled();

    void openUrl(String str);

    boolean runWhenReady(Function0<Unit> action);

    /**
     * What the bridge handlers call: the action runs on the view's thread, as runWhenReady does.
     */
    default boolean post(Function0<Unit> action) {
        return runWhenReady(action);
    }

    /**
     * ConfirmClickListener passes true to callback, DenyClickListener false.
     */
    void showPermissionDialog(ApiError apiError, Function1<? super Boolean, Unit> callback);

    boolean trackEvent(NavigationRoute navigationRoute, Map<String, ? extends Object> map);
}
