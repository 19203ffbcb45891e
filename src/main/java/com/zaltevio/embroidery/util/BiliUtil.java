/*
 * Looks a key up in a static in-memory map and, on a hit, answers the listener at once. On a miss
 * it asks RequestBilibili for the source link's play address and parses the reply with Gson. When
 * the code is "0" and data is present, it stores the address under the key and reports it;
 * otherwise it reports the server's message, or the failure reason when the request itself fails.
 */
package com.zaltevio.embroidery.util;

import com.google.gson.Gson;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.bilibili.BilibiliCallBackListener;
import com.zsxf.framework.request.bilibili.RequestBilibili;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves bilibili source links to play addresses; each key is resolved once and then answered
 * from memory.
 */
public class BiliUtil {
    /**
     * The map lives as long as the process. A failure stores nothing, so the next call for that
     * key asks again.
     */
    private static final Map<String, String> urls = new HashMap<>();

    public interface BiliListener {
        void success(String url);

        void error(String msg);
    }

    public static void getUrl(String key, String sourceLink, BiliListener listener) {
        String url = urls.get(key);
        if (url != null) {
            listener.success(url);
            return;
        }
        RequestBilibili.getPlayUrl(sourceLink, new BilibiliCallBackListener() {
            @Override
            public void success(String response) {
                RespLoginBean bean = new Gson().fromJson(response, RespLoginBean.class);
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    urls.put(key, bean.getData().toString());
                    listener.success(bean.getData().toString());
                } else {
                    listener.error(bean.getMsg());
                }
            }

            @Override
            public void fail(String reason) {
                listener.error(reason);
            }
        });
    }
}
