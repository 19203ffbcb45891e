package com.kongzue.dialog.v2;

import android.content.Context;
import android.widget.Toast;

/**
 * Replacement for Kongzue's TipDialog v2 (not served by the registry): shows the tip text; the
 * duration 0 is short, anything else long; the tip type has no icon here.
 */
public class TipDialog {

    public static void show(Context context, String tip, int duration, int type) {
        Toast.makeText(context, tip, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
