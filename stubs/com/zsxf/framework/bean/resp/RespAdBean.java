package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.RespCommon;

/**
 * Replacement for the framework's ad list answer (com.zsxf.framework, not served).
 */
public class RespAdBean extends RespCommon {
    private AdBean data;

    public AdBean getData() { return data; }
}
