/*
 * Puts the utilcode permission request behind one callback. allow(true) comes when every
 * permission is granted, and allow(false) comes on a denial or when the user cancels the reason
 * dialog. The request is built as a Runnable, so it can run at once or only after the dialog's
 * confirm button is pressed.
 */
package com.zaltevio.embroidery.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

public class PermissionUtilss {

    public interface PermissionListener {
        void allow(boolean aBoolean);
    }

    /**
     * Reports at once when the permissions are held; otherwise asks for them, after telling the
     * reason when showReason is set, and reports whether they were granted.
     */
    public static void check(Activity activity, String reason, String[] permissions, String deniedKey,
                             boolean showReason, PermissionListener listener) {
        // When the permissions are already held there is no dialog and no request, and the
        // listener is called synchronously.
        if (PermissionUtils.isGranted(permissions)) {
            listener.allow(true);
            return;
        }
        Runnable request = () -> PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        listener.allow(true);
                    }

                    @Override
                    public void onDenied() {
                        listener.allow(false);
                    }
                })
                .request();
        // With showReason set, nothing is requested until the user confirms, and cancelling
        // reports false without asking the system.
        if (showReason) {
            new AlertDialog.Builder(activity)
                    .setMessage(reason)
                    .setPositiveButton("确定", (dialog, which) -> request.run())
                    .setNegativeButton("取消", (dialog, which) -> listener.allow(false))
                    .show();
        } else {
            request.run();
        }
    }
}
