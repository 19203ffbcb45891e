package com.zsxf.framework.bean;

/**
 * Replacement for the framework's screen parameters (com.zsxf.framework, not served): what a
 * detail screen was opened with.
 */
public class IntentParamsBean {
    private String sourceItemId;
    private String sourceUrl;
    private String coverImage;
    private String sourceTitle;
    private String sourceDuration;
    private String sourceViews;

    public String getSourceItemId() { return sourceItemId; }
    public void setSourceItemId(String sourceItemId) { this.sourceItemId = sourceItemId; }
    public void setSourceUrl(String sourceUrl) { this.sourceUrl = sourceUrl; }
    public void setCoverImage(String coverImage) { this.coverImage = coverImage; }
    public void setSourceTitle(String sourceTitle) { this.sourceTitle = sourceTitle; }
    public void setSourceDuration(String sourceDuration) { this.sourceDuration = sourceDuration; }
    public void setSourceViews(String sourceViews) { this.sourceViews = sourceViews; }
}
