/*
 * Dialog button handler for accepting push notifications: it records ALLOWED in the given
 * preferences and then notifies the activity through TTAppActivity.onPushNotificationAllowed.
 */
package app.push.confirm;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import jp.co.drecom.tt.presentation.view.activity.TTAppActivity;

public final class AllowClickListener implements DialogInterface.OnClickListener {
    public final TTAppActivity activity;
    public final SharedPreferences preferences;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // apply writes to disk asynchronously; the stored value is the enum's code, not its name.
        this.preferences.edit().putInt("PUSH_NOTIFICATION_CONFIRMATION", PushConfirmationState.ALLOWED.code).apply();
        TTAppActivity.onPushNotificationAllowed(this.activity);
    }

    public AllowClickListener(TTAppActivity tTAppActivity, SharedPreferences sharedPreferences) {
        this.activity = tTAppActivity;
        this.preferences = sharedPreferences;
    }
}
