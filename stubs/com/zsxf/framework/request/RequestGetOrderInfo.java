package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;

/**
 * Replacement for the framework's new-order request (com.zsxf.framework, not
 * served): asked of the server replacement, LocalServer.
 */
public class RequestGetOrderInfo {

    public static void getData(ReqOrderBean req, StringCallback callback) {
        LocalServer.post("order/create", req, callback);
    }
}
