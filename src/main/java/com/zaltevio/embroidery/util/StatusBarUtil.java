package com.zaltevio.embroidery.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtil {

    /**
     * Gives the view the status bar's height, so the content below it starts under the bar.
     */
    public static void setMyBarHeight(View view, Context context) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ImmersionBar.getStatusBarHeight(context);
        view.setLayoutParams(params);
    }
}
