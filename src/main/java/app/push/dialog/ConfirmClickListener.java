/*
 * Dialog button handler that passes true to the stored callback on any click, whichever dialog or
 * button index fired.
 */
package app.push.dialog;

import android.content.DialogInterface;

import app.api.error.ApiError;

import kotlin.jvm.functions.Function1;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.invoke(true);
    }

    public ConfirmClickListener(String str, String str2, Function1 lVar, ApiError apiError) {
        this.callback = lVar;
    }
}
