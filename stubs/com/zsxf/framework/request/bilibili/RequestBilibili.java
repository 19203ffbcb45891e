package com.zsxf.framework.request.bilibili;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.request.LocalServer;

import java.util.Collections;

import okhttp3.Call;

/**
 * Replacement for the framework's bilibili request (com.zsxf.framework, not served): asks the
 * server replacement for the play address of a bilibili source link; the answer's data is it.
 */
public class RequestBilibili {

    public static void getPlayUrl(String sourceLink, BilibiliCallBackListener listener) {
        LocalServer.post("video/bilibili", Collections.singletonMap("link", sourceLink), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.fail(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                listener.success(response);
            }
        });
    }
}
