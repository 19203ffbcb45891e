package com.zsxf.framework.ad;

/**
 * Replacement for the framework's ad settings (com.zsxf.framework, not served): the platform and
 * ids that serve an ad position.
 */
public class ReqAdParamBean {
    private String adPlatform;
    private String adType;
    private String adAppId;
    private String adCodeId;
    private String remark;
    private boolean reqPermission;
    private boolean downloadPopup;

    public String getAdPlatform() { return adPlatform; }
    public String getAdAppId() { return adAppId; }
    public String getAdCodeId() { return adCodeId; }
    public String getRemark() { return remark; }
    public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
    public void setAdType(String adType) { this.adType = adType; }
    public void setReqPermission(boolean reqPermission) { this.reqPermission = reqPermission; }
    public void setDownloadPopup(boolean downloadPopup) { this.downloadPopup = downloadPopup; }
}
