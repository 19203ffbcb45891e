package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqGetAdListBean;

/**
 * Replacement for the framework's ad list request (com.zsxf.framework, not
 * served): asked of the server replacement, LocalServer.
 */
public class RequestGetAdList {

    public static void getData(ReqGetAdListBean req, StringCallback callback) {
        LocalServer.post("ad/list", req, callback);
    }
}
