package com.zsxf.framework.bean;

/**
 * Replacement for the framework's video entry (com.zsxf.framework, not served): one video of a
 * category as the server lists it.
 */
public class VideoInfoBean {
    private String videoId;
    private String title;
    private String coverImage;
    private String link;
    private String duration;
    private String keywords;
    private String author;
    private String sourceLink;

    public String getVideoId() { return videoId; }
    public String getTitle() { return title; }
    public String getCoverImage() { return coverImage; }
    public String getLink() { return link; }
    public String getDuration() { return duration; }
    public String getKeywords() { return keywords; }
    public String getAuthor() { return author; }
    public String getSourceLink() { return sourceLink; }
}
