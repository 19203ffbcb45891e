package com.kongzue.dialog.v2;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Replacement for Kongzue's WaitDialog v2 (not served by the registry): one wait dialog with a
 * message, shown until dismiss().
 */
public class WaitDialog {
    private static ProgressDialog dialog;

    public static void show(Context context, String message) {
        dismiss();
        dialog = ProgressDialog.show(context, null, message);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
