package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

/**
 * Replacement for the framework's user request (com.zsxf.framework, not
 * served): asked of the server replacement, LocalServer.
 */
public class RequestGetUserInfo {

    public static void getUserInfo(ReqUser req, StringCallback callback) {
        LocalServer.post("user/info", req, callback);
    }

    public static void userLogOff(ReqUser req, StringCallback callback) {
        LocalServer.post("user/logoff", req, callback);
    }
}
