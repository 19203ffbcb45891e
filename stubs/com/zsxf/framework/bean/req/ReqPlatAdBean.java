package com.zsxf.framework.bean.req;

/**
 * Replacement for the framework's platform ad request (com.zsxf.framework, not served): which ad
 * platform serves a position.
 */
public class ReqPlatAdBean {
    private String appId;
    private String appCode;
    private String adType;
    private String adPosition;
    private String channelNumber;
    private String adsenseCode;
    private String deviceNo;

    public void setAppId(String appId) { this.appId = appId; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
    public void setAdType(String adType) { this.adType = adType; }
    public void setAdPosition(String adPosition) { this.adPosition = adPosition; }
    public void setChannelNumber(String channelNumber) { this.channelNumber = channelNumber; }
    public void setAdsenseCode(String adsenseCode) { this.adsenseCode = adsenseCode; }
    public void setDeviceNo(String deviceNo) { this.deviceNo = deviceNo; }
}
