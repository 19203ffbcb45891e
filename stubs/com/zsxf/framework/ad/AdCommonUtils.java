package com.zsxf.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

/**
 * Stand-in for the framework's ad service (not rebuilt): shows no ad.
 */
public class AdCommonUtils {

    public static void sendAdRequest(ReqAdParamBean param, Context context, Activity activity,
                                     ViewGroup container, Object listener, boolean preload) {
        Log.d("AdCommonUtils", "no ad service: " + param.getAdPlatform());
    }
}
