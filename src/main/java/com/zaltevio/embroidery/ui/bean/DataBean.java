/*
 * Holds one banner page's values, set once in the constructor and never changed. Only the cover
 * address, title and view type have getters, and ImageTitleAdapter reads the cover and title.
 */
package com.zaltevio.embroidery.ui.bean;

/**
 * One banner page.
 */
public class DataBean {
    private final String coverImage;
    private final String title;
    private final String views;
    private final String description;
    private final String link;
    private final int viewType;

    public DataBean(String coverImage, String title, String views, String description, String link, int viewType) {
        this.coverImage = coverImage;
        this.title = title;
        this.views = views;
        this.description = description;
        this.link = link;
        this.viewType = viewType;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getTitle() {
        return title;
    }

    public int getViewType() {
        return viewType;
    }
}
