package com.zsxf.framework.bean.req;

/**
 * Replacement for the framework's product list request (com.zsxf.framework, not served).
 */
public class ReqRechageBean {
    private String appId;
    private String appCode;
    private String useType;
    private String channelNumber;

    public void setAppId(String appId) { this.appId = appId; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
    public void setUseType(String useType) { this.useType = useType; }
    public void setChannelNumber(String channelNumber) { this.channelNumber = channelNumber; }
}
