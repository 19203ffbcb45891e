package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.req.ReqVideoExtBean;

/**
 * Replacement for the framework's video list and related-video request (com.zsxf.framework, not
 * served): asked of the server replacement, LocalServer.
 */
public class RequestGetVideo {

    public static void getData(ReqVideoBean req, StringCallback callback) {
        LocalServer.post("video/list", req, callback);
    }

    public static void geVideoExt(ReqVideoExtBean req, StringCallback callback) {
        LocalServer.post("video/ext", req, callback);
    }
}
