/*
 * Activity-bound UI for a crash-report flow: one method shows a dialog with send, don't-send and
 * always-send buttons, and each report callback shows a short toast for before-sending, success or
 * failure.
 */
package app.push.confirm;

import android.app.AlertDialog;
import android.widget.Toast;

import com.bandainamcoent.nxb_nt_en.R;

import kotlin.jvm.internal.Intrinsics;

import jp.co.drecom.tt.presentation.view.activity.TTAppActivity;

public final class CrashReportDialogHandler extends d.g.a.c.a_2 {
    public final TTAppActivity activity;

    public CrashReportDialogHandler(TTAppActivity tTAppActivity) {
        this.activity = tTAppActivity;
    }

    // Asks the user whether a crash report may be sent.
    @Override
    public boolean a() {
        // setCancelable(false) means the dialog closes only through one of its three buttons.
        AlertDialog.Builder positiveButton = new AlertDialog.Builder(this.activity).setTitle(R.string.crash_confirmation_dialog_title).setMessage(R.string.crash_confirmation_dialog_message).setCancelable(false).setPositiveButton(R.string.crash_confirmation_dialog_send_button, unnamed.a_2.a);
        AlertDialog.Builder negativeButton = positiveButton.setNegativeButton(R.string.crash_confirmation_dialog_not_send_button, unnamed.a_2.b);
        negativeButton.setNeutralButton(R.string.crash_confirmation_dialog_always_send_button, unnamed.a_2.c).create().show();
        // Always returns true once the dialog is shown.
        return true;
    }

    @Override
    public void a(d.g.a.c.b.a_2 report, Exception exc) {
        if (report != null) {
            if (exc != null) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.activity, R.string.crash_sent_failed, 0).show();
                return;
            } else {
                Intrinsics.checkParameterIsNotNull(exc, "e");
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(report, "report");
            throw null;
        }
    }

    @Override
    public void b(d.g.a.c.b.a_2 report) {
        if (report != null) {
            Toast.makeText(this.activity, R.string.crash_before_sending, 0).show();
        } else {
            Intrinsics.checkParameterIsNotNull(report, "report");
            throw null;
        }
    }

    @Override
    public void a(d.g.a.c.b.a_2 report) {
        if (report != null) {
            Toast.makeText(this.activity, R.string.crash_sent_succeeded, 0).show();
        } else {
            Intrinsics.checkParameterIsNotNull(report, "report");
            throw null;
        }
    }
}
