package com.zsxf.framework.request.bilibili;

/**
 * Replacement for the framework's bilibili callback (com.zsxf.framework, not served): success gets
 * the answer's body, fail the reason the request did not get one.
 */
public interface BilibiliCallBackListener {
    void success(String response);

    void fail(String reason);
}
