package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqRechageBean;

/**
 * Replacement for the framework's membership product request (com.zsxf.framework, not
 * served): asked of the server replacement, LocalServer.
 */
public class RequestGetProductInfo {

    public static void getData(ReqRechageBean req, StringCallback callback) {
        LocalServer.post("product/list", req, callback);
    }
}
