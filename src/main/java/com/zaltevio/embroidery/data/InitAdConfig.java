package com.zaltevio.embroidery.data;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's switches, as DeviceUtils.initOssConfig stores them from the server's config; "0" is
 * on, as SetUpActivity writes the recommend switch, and a switch not yet stored is on.
 */
public class InitAdConfig {

    public static boolean isOpenFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.ad.switch", "0"));
    }

    public static boolean isOpenPayFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.pay.switch", "0"));
    }

    public static boolean isOpenRecommendFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.recommend.switch", "0"));
    }

    /**
     * The filing number to show in the settings.
     */
    public static String isUserFiling() {
        return SPUtils.getInstance().getString("app.filing.number");
    }
}
