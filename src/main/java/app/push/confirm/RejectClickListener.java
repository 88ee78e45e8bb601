/*
 * Dialog button handler for declining push notifications: it stores REJECTED's code under the same
 * preference key that AllowClickListener writes, and notifies nothing else.
 */
package app.push.confirm;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import jp.co.drecom.tt.presentation.view.activity.TTAppActivity;

public final class RejectClickListener implements DialogInterface.OnClickListener {
    public final SharedPreferences preferences;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // apply persists asynchronously.
        this.preferences.edit().putInt("PUSH_NOTIFICATION_CONFIRMATION", PushConfirmationState.REJECTED.code).apply();
    }

    public RejectClickListener(TTAppActivity tTAppActivity, SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }
}
