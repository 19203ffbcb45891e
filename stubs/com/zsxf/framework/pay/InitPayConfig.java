package com.zsxf.framework.pay;

/**
 * Stand-in for the framework's pay set-up (billing is not rebuilt): which pay and share channels
 * are set up, so that the screens show them. None of them takes a payment here.
 */
public class InitPayConfig {
    public static boolean ALI_INIT_FLAG = true;
    public static boolean WX_INIT_FLAG = true;
    public static boolean WX_H5_INIT_FLAG = false;
    public static boolean QQ_INIT_FLAG = true;
}
