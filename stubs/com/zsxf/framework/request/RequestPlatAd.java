package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqPlatAdBean;

/**
 * Replacement for the framework's platform ad request (com.zsxf.framework, not
 * served): asked of the server replacement, LocalServer.
 */
public class RequestPlatAd {

    public static void getAdsenseData(ReqPlatAdBean req, StringCallback callback) {
        LocalServer.post("ad/plat", req, callback);
    }
}
