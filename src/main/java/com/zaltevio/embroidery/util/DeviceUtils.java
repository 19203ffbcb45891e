/*
 * Makes two server calls for the app id "cross_stitch", and neither reports back to its caller.
 * One registers this install's id from DeviceUuidFactory. The other copies the server's config
 * into SPUtils preferences. Both only log a network error, so code that reads the config must cope
 * with keys that are not stored yet.
 */
package com.zaltevio.embroidery.util;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltevio.embroidery.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.request.RequestAppInfo;

import java.util.Map;

import okhttp3.Call;

public class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    /**
     * Registers this install's device id with the server.
     */
    public static void addDevice(Activity activity) {
        // The id stays the same across launches, because DeviceUuidFactory keeps it in
        // preferences.
        String deviceId = DeviceUuidFactory.getInstance(activity).getDeviceUuid().toString();
        RequestAppInfo.addDevice("cross_stitch", deviceId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "addDevice: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "addDevice: " + ResponseBaseUtils.getRealResponse(response));
            }
        });
    }

    /**
     * Stores the app's config values from the server (the switches InitAdConfig reads, the filing
     * number and the agreement addresses) under their keys.
     */
    public static void initOssConfig() {
        RequestAppInfo.getConfig("cross_stitch", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "initOssConfig: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String realResponse = ResponseBaseUtils.getRealResponse(response);
                // A body that is not a success stores nothing and leaves any earlier values in
                // place.
                if (ResponseUtils.isSuccess(realResponse)) {
                    // Each member of data becomes one preference with the same name. getAsString
                    // expects each value to be a JSON primitive; a nested object or array makes it
                    // throw.
                    JsonObject config = JsonParser.parseString(realResponse).getAsJsonObject().getAsJsonObject("data");
                    for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
                        SPUtils.getInstance().put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        });
    }
}
