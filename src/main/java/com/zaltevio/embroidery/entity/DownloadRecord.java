/*
 * A download record with a picture address and a title, which DownloadRecordDao stores in the
 * DOWNLOAD_RECORD table.
 */
package com.zaltevio.embroidery.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A stored download record: its picture and title.
 */
@Entity
public class DownloadRecord {
    /**
     * Null until the record is inserted; after an insert the DAO sets it from the new row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String imageUrl;
    private String title;

    public DownloadRecord(Long id, String imageUrl, String title) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.title = title;
    }

    /**
     * Used by the DAO, which creates an empty record and then fills in its fields from a cursor.
     */
    public DownloadRecord() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
