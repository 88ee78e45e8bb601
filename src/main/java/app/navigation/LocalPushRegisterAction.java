/*
 * Turns the numeric query parameters of a local push register request into one scheduling call on
 * the presenter. The isUnixTime flag, already parsed by the handler, picks between an absolute
 * long time and an hour-based schedule. Title and text arrive already defaulted to empty strings.
 */
package app.navigation;

import android.net.Uri;

import app.api.error.ParameterRequiredError;
import app.presenter.BridgeOwner;
import app.presenter.TtAppFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.support.Lambda0;

/**
 * Schedules a local push when run on the presenter's view. A non-numeric targetTime, hour or id
 * is answered here, not in the handler, as a parameter error.
 */
public final class LocalPushRegisterAction extends Lambda0 {
    public final LocalPushRegisterHandler handler;
    /**
     * True selects scheduleLocalPushAtTime with a long target; false selects scheduleLocalPush
     * with int hour and id.
     */
    public final boolean isUnixTime;
    public final Uri uri;
    public final String title;
    public final String text;

    public LocalPushRegisterAction(LocalPushRegisterHandler localPushRegisterHandler, boolean z, Uri uri, String str, String str2) {
        super(0);
        this.handler = localPushRegisterHandler;
        this.isUnixTime = z;
        this.uri = uri;
        this.title = str;
        this.text = str2;
    }

    @Override
    public Object b() {
        try {
            if (this.isUnixTime) {
                String queryParameter = this.uri.getQueryParameter("targetTime");
                if (queryParameter == null) {
                    queryParameter = "0";
                }
                Intrinsics.checkExpressionValueIsNotNull(queryParameter, "(uri.getQueryParameter(\"targetTime\") ?: \"0\")");
                // In the unix branch a missing targetTime becomes 0 and a missing id becomes 1. So
                // isUnixTime=true&targetTime=5000 schedules at 5000 with id 1.
                long parseLong = Long.parseLong(queryParameter);
                String queryParameter1 = this.uri.getQueryParameter("id");
                // An id beyond the int range, such as 3000000000, throws NumberFormatException
                // just like non-numeric text.
                int parseInt = Integer.parseInt(queryParameter1 == null ? "1" : queryParameter1);
                BridgeOwner presenter = this.handler.presenter;
                ((TtAppFragmentPresenter) presenter).scheduleLocalPushAtTime(this.title, this.text, parseLong, parseInt);
            } else {
                // In the hour branch targetTime wins over hour, and only a null targetTime falls
                // back. An empty targetTime= is not null, so hour is ignored and parsing "" ends
                // in the error branch.
                String queryParameter = this.uri.getQueryParameter("targetTime");
                if (queryParameter == null) {
                    queryParameter = this.uri.getQueryParameter("hour");
                }
                int parseInt = Integer.parseInt(queryParameter == null ? "0" : queryParameter);
                String queryParameter1 = this.uri.getQueryParameter("id");
                // Here a missing id defaults to 0, unlike the 1 used in the unix branch. With
                // targetTime absent, hour=21 and no id, the call is scheduleLocalPush(title, text,
                // 21, 0).
                int parseInt1 = Integer.parseInt(queryParameter1 == null ? "0" : queryParameter1);
                BridgeOwner presenter = this.handler.presenter;
                ((TtAppFragmentPresenter) presenter).scheduleLocalPush(this.title, this.text, parseInt, parseInt1);
            }
        } catch (NumberFormatException e) {
            // A targetTime, hour or id that is not a number in range is answered as a parameter error.
            ParameterRequiredError error = new ParameterRequiredError("targetTime, hour or id");
            // This is the route that NavigationMap binds to the shared JsCallInvoker. The error's
            // status code is added to it as the status query parameter.
            NavigationRoute route = new NavigationRoute("local_push", "/register/response");
            route.queryParams.put("status", error.getStatusCode());
            ((TtAppFragmentPresenter) this.handler.presenter).view.trackEvent(route, error.toMap());
        }
        return Unit.INSTANCE;
    }
}
