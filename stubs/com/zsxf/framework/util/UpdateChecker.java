package com.zsxf.framework.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.request.LocalServer;

import okhttp3.Call;

/**
 * Replacement for the framework's update check (com.zsxf.framework, not served): asks the server
 * replacement for the latest version and offers the download only when it is newer than the
 * version the app runs.
 */
public class UpdateChecker {
    private final Context context;
    private final ReqVersion reqVersion;

    private UpdateChecker(Context context, ReqVersion reqVersion) {
        this.context = context;
        this.reqVersion = reqVersion;
    }

    public static UpdateChecker getInstance(Context context, ReqVersion reqVersion) {
        return new UpdateChecker(context, reqVersion);
    }

    public void checkForUpdates() {
        LocalServer.post("version/latest", reqVersion, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("UpdateChecker", "check failed: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject body = JsonParser.parseString(response).getAsJsonObject();
                if (!"0".equals(body.get("code").getAsString())) {
                    return;
                }
                JsonObject latest = body.getAsJsonObject("data");
                String version = latest.get("appCode").getAsString();
                if (compare(version, reqVersion.getAppCode()) > 0) {
                    new AlertDialog.Builder(context)
                            .setTitle("发现新版本 " + version)
                            .setMessage(latest.get("content").getAsString())
                            .setPositiveButton("立即更新", (dialog, which) -> context.startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(latest.get("downloadUrl").getAsString()))))
                            .setNegativeButton("以后再说", null)
                            .show();
                }
            }
        });
    }

    /**
     * Compares dotted versions part by part as numbers, so 1.0.10 is newer than 1.0.9.
     */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
