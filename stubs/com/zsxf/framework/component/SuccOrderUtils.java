package com.zsxf.framework.component;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.request.LocalServer;

import okhttp3.Call;

/**
 * Replacement for the framework's paid-order ticker (com.zsxf.framework, not served): fills the
 * flipper with one line per paid order the server replacement lists, and shows it when there are
 * any.
 */
public class SuccOrderUtils {

    public static void getSuccOrderList(ReqOrderBean req, Activity activity, ViewFlipper flipper) {
        LocalServer.post("order/paid", req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("SuccOrderUtils", "paid orders: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject body = JsonParser.parseString(response).getAsJsonObject();
                if (!"0".equals(body.get("code").getAsString())) {
                    return;
                }
                for (JsonElement row : body.getAsJsonArray("rows")) {
                    JsonObject order = row.getAsJsonObject();
                    TextView line = new TextView(activity);
                    line.setText(order.get("userName").getAsString() + " 开通了 " + order.get("productName").getAsString());
                    flipper.addView(line);
                }
                if (flipper.getChildCount() > 0) {
                    flipper.setVisibility(View.VISIBLE);
                    flipper.startFlipping();
                }
            }
        });
    }
}
