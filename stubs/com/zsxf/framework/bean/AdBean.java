package com.zsxf.framework.bean;

import java.util.List;

/**
 * Replacement for the framework's ad slot (com.zsxf.framework, not served): the materials shown
 * under one ad code.
 */
public class AdBean {
    private List<AdMaterialBean> dataList;

    public List<AdMaterialBean> getDataList() { return dataList; }
}
