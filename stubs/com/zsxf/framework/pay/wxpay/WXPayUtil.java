package com.zsxf.framework.pay.wxpay;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

/**
 * Stand-in for the framework's WeChat Pay (billing is not rebuilt): there is no WeChat to pay
 * with, so every payment ends unpaid and says so.
 */
public class WXPayUtil {

    public static void registerApp(Context context) {
    }

    public static void startPay(RespOrderBean order, RechageBean product) {
        Toast.makeText(Utils.getApp(), "微信支付失败", Toast.LENGTH_SHORT).show();
    }
}
