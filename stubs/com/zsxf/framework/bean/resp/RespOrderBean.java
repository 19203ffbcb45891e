package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RespCommon;

/**
 * Replacement for the framework's new-order answer (com.zsxf.framework, not served): what a pay
 * channel needs to take the payment; mwebUrl is set for a WeChat payment in a web page.
 */
public class RespOrderBean extends RespCommon {
    private Order data;

    public Order getData() { return data; }

    public static class Order {
        private String outTradeNo;
        private String prepayid;
        private String payDomain;
        private String mwebUrl;

        public String getOutTradeNo() { return outTradeNo; }
        public String getPrepayid() { return prepayid; }
        public String getPayDomain() { return payDomain; }
        public String getMwebUrl() { return mwebUrl; }
    }
}
