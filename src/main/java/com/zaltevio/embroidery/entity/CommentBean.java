/*
 * One comment row for greenDAO: CommentBeanDao writes these fields into the COMMENT_BEAN table
 * through the getters and rebuilds objects through the setters.
 */
package com.zaltevio.embroidery.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A seeded comment under a video category, and whether the user liked it.
 */
@Entity
public class CommentBean {
    /**
     * Stays null until the row is inserted; the DAO then copies the new row id into it in
     * updateKeyAfterInsert.
     */
    @Id(autoincrement = true)
    private Long id;
    private int likeCount;
    private String categoryId;
    private String name;
    private String text;
    private boolean liked;

    /**
     * Passes a null id so that inserting this object lets the AUTOINCREMENT key choose the next
     * id.
     */
    public CommentBean(int likeCount, String categoryId, String name, String text, boolean liked) {
        this(null, likeCount, categoryId, name, text, liked);
    }

    public CommentBean(Long id, int likeCount, String categoryId, String name, String text, boolean liked) {
        this.id = id;
        this.likeCount = likeCount;
        this.categoryId = categoryId;
        this.name = name;
        this.text = text;
        this.liked = liked;
    }

    /**
     * The DAO builds an empty object here and then fills it column by column in readEntity.
     */
    public CommentBean() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public int getLikeCount() { return likeCount; }
    public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    /**
     * Stored as the integer 1 or 0, and any non-zero value reads back as true.
     */
    public boolean getLiked() { return liked; }
    public void setLiked(boolean liked) { this.liked = liked; }
}
