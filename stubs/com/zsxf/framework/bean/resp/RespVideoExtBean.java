package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.VideoExtBean;

import java.util.List;

/**
 * Replacement for the framework's related-video answer (com.zsxf.framework, not served): one page
 * of rows and the total count.
 */
public class RespVideoExtBean extends RespCommon {
    private String total;
    private List<VideoExtBean> rows;

    public String getTotal() { return total; }
    public List<VideoExtBean> getRows() { return rows; }
}
