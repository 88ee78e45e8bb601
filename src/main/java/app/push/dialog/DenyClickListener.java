package app.push.dialog;

import android.content.DialogInterface;

import app.api.error.ApiError;

import f.d.a.l;

public final class DenyClickListener implements DialogInterface.OnClickListener {
    public final l callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Reports false whichever button index was clicked; the dialog itself is not used.
        this.callback.a(false);
    }

    public DenyClickListener(String str, String str2, l lVar, ApiError apiError) {
        this.callback = lVar;
    }
}
