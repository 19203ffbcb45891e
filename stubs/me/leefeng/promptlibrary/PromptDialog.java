package me.leefeng.promptlibrary;

import android.app.Activity;
import android.widget.Toast;

/**
 * Replacement for promptlibrary's PromptDialog (not served by the registry): shows the prompt text
 * over the activity as a toast; the loading prompt is a long toast, which dismiss() cancels.
 */
public class PromptDialog {
    private final Activity activity;
    private Toast toast;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void setViewAnimDuration(long duration) {
    }

    public void showInfo(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public void showSuccess(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public void showError(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public void showWarn(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public void showLoading(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public void dismiss() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private void show(String text, int duration) {
        dismiss();
        toast = Toast.makeText(activity, text, duration);
        toast.show();
    }
}
