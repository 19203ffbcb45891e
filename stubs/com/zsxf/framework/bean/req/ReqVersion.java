package com.zsxf.framework.bean.req;

/**
 * Replacement for the framework's version request (com.zsxf.framework, not served): appCode is the
 * version the app runs.
 */
public class ReqVersion {
    private String appId;
    private String appCode;
    private String channelNumber;
    private String packageName;

    public String getAppCode() { return appCode; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
    public void setChannelNumber(String channelNumber) { this.channelNumber = channelNumber; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
}
