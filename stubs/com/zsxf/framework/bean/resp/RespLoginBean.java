package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RespCommon;

/**
 * Replacement for the framework's single-value answer (com.zsxf.framework, not served): data is a
 * token or an address.
 */
public class RespLoginBean extends RespCommon {
    private Object data;

    public Object getData() { return data; }
}
