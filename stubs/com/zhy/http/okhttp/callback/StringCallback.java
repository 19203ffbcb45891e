package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Replacement for okhttputils' StringCallback (not served by the registry): the callback a request
 * hands its answer to, on the main thread. onError gets the failed call, or null where the request
 * never reached a network.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
