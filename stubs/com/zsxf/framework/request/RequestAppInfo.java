package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the framework's device registration and config request (com.zsxf.framework, not
 * served): asked of the server replacement, LocalServer.
 */
public class RequestAppInfo {

    public static void addDevice(String appId, String deviceId, StringCallback callback) {
        Map<String, String> req = new HashMap<>();
        req.put("appId", appId);
        req.put("deviceId", deviceId);
        LocalServer.post("device/add", req, callback);
    }

    public static void getConfig(String appId, StringCallback callback) {
        LocalServer.post("config", Collections.singletonMap("appId", appId), callback);
    }
}
