/*
 * Starts the app's UI. On a fresh start it adds TTAppFragment under its tag. It installs the
 * crash-report dialog handler and shows the push question while the saved answer is still
 * NOT_ANSWERED. The back key goes to the fragment found by that same tag.
 */
package jp.co.drecom.tt.presentation.view.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.notification.NotificationHelper;
import app.push.confirm.AllowClickListener;
import app.push.confirm.CrashReportDialogHandler;
import app.push.confirm.PushConfirmationState;
import app.push.confirm.RejectClickListener;

import com.bandainamcoent.nxb_nt_en.R;

import jp.co.drecom.tt.presentation.view.fragment.TTAppFragment;

/**
 * The launcher activity: hosts TTAppFragment, asks the push-notification question until it is
 * answered, and lets the crash reporter ask about a crash of an earlier run.
 */
public final class TTAppActivity extends FragmentActivity {

    /**
     * This only turns messaging on; the activity argument is not used.
     */
    public static void onPushNotificationAllowed(TTAppActivity activity) {
        NotificationHelper.INSTANCE.setMessagingEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance gets its fragment back from the fragment manager, so adding one here
        // too would stack a second WebView.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new TTAppFragment(), TTAppFragment.getTAG()).commit();
        }
        d.g.a.c.b.a_2.install(this, new CrashReportDialogHandler(this));
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        // A missing key reads as NOT_ANSWERED, so a first run asks. Because the dialog is not
        // cancelable, only its two buttons close it.
        if (preferences.getInt("PUSH_NOTIFICATION_CONFIRMATION", PushConfirmationState.NOT_ANSWERED.code) == PushConfirmationState.NOT_ANSWERED.code) {
            new AlertDialog.Builder(this).setTitle(R.string.push_confirmation_dialog_title).setMessage(R.string.push_confirmation_dialog_message).setCancelable(false)
                .setPositiveButton(R.string.push_confirmation_dialog_allow_button, new AllowClickListener(this, preferences))
                .setNegativeButton(R.string.push_confirmation_dialog_reject_button, new RejectClickListener(this, preferences)).create().show();
        }
    }

    /**
     * super is not called, so back never closes the activity by itself. The lookup relies on the
     * fragment having been added under getTAG() in onCreate.
     */
    @Override
    public void onBackPressed() {
        ((TTAppFragment) getSupportFragmentManager().findFragmentByTag(TTAppFragment.getTAG())).onBackPressed();
    }
}
