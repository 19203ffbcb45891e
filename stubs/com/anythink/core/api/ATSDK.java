package com.anythink.core.api;

import android.content.Context;

/**
 * Stand-in for TopOn's ad SDK (not rebuilt): nothing is set up.
 */
public class ATSDK {

    public static void init(Context context, String appId, String appKey) {
    }
}
