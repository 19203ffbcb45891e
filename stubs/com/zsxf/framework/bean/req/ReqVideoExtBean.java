package com.zsxf.framework.bean.req;

/**
 * Replacement for the framework's related-video request (com.zsxf.framework, not served): one page
 * of the videos related to a video.
 */
public class ReqVideoExtBean {
    private String appId;
    private String appCode;
    private String videoId;
    private String pageIndex;
    private String pageSize;

    public String getVideoId() { return videoId; }
    public String getPageIndex() { return pageIndex; }
    public String getPageSize() { return pageSize; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
    public void setPageIndex(String pageIndex) { this.pageIndex = pageIndex; }
    public void setPageSize(String pageSize) { this.pageSize = pageSize; }
}
