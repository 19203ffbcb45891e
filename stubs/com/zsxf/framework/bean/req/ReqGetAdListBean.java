package com.zsxf.framework.bean.req;

/**
 * Replacement for the framework's ad list request (com.zsxf.framework, not served): the materials
 * of one ad code.
 */
public class ReqGetAdListBean {
    private String appId;
    private String appCode;
    private String channelNumber;
    private String code;

    public void setAppId(String appId) { this.appId = appId; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
    public void setChannelNumber(String channelNumber) { this.channelNumber = channelNumber; }
    public void setCode(String code) { this.code = code; }
}
