package com.zsxf.framework.bean;

/**
 * Replacement for the framework's ad material (com.zsxf.framework, not served): one banner page;
 * "duration" carries the page's view type as a number.
 */
public class AdMaterialBean {
    private String coverImage;
    private String title;
    private String views;
    private String materialDesc;
    private String link;
    private String duration;

    public String getCoverImage() { return coverImage; }
    public String getTitle() { return title; }
    public String getViews() { return views; }
    public String getMaterialDesc() { return materialDesc; }
    public String getLink() { return link; }
    public String getDuration() { return duration; }
}
