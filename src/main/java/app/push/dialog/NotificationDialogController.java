package app.push.dialog;

import app.api.error.ApiError;
import app.navigation.NavigationRoute;

import f.d.a.a_2;
import f.d.a.l;
import f.r;

import java.util.Map;

public interface NotificationDialogController {
    void clearState();

    boolean isEnabled();

    void openUrl(String str);

    boolean runWhenReady(a_2<r> action);

    /**
     * ConfirmClickListener passes true to callback, DenyClickListener false.
     */
    void showPermissionDialog(ApiError apiError, l<? super Boolean, r> callback);

    boolean trackEvent(NavigationRoute navigationRoute, Map<String, ? extends Object> map);
}
