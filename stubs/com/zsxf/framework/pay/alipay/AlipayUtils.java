package com.zsxf.framework.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

/**
 * Stand-in for the framework's Alipay (billing is not rebuilt): there is no Alipay to pay with, so
 * every payment ends unpaid: the listener hears error() later on the main thread.
 */
public class AlipayUtils {
    private final NotifyListener listener;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.listener = listener;
    }

    public void startPay(RespOrderBean order, RechageBean product) {
        new Handler(Looper.getMainLooper()).post(() -> listener.error("支付宝未接入"));
    }

    /**
     * No payment is ever taken, so there is nothing to confirm to the server.
     */
    public static void notifyOrder(String prepayId) {
    }
}
