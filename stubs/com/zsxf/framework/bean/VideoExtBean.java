package com.zsxf.framework.bean;

/**
 * Replacement for the framework's related-video entry (com.zsxf.framework, not served): one row
 * of the list the server gives for a video.
 */
public class VideoExtBean {
    private String id;
    private String videoId;
    private String title;
    private String coverImage;
    private String link;
    private String duration;
    private String author;
    private String sourceLink;

    public String getId() { return id; }
    public String getVideoId() { return videoId; }
    public String getTitle() { return title; }
    public String getCoverImage() { return coverImage; }
    public String getLink() { return link; }
    public String getDuration() { return duration; }
    public String getAuthor() { return author; }
    public String getSourceLink() { return sourceLink; }
}
