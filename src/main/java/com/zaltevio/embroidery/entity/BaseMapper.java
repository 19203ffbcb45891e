/*
 * Loads every stored download record through the app-wide DAO session.
 */
package com.zaltevio.embroidery.entity;

import com.zaltevio.embroidery.App;

import java.util.List;

/**
 * Reads the stored download records.
 */
public class BaseMapper {

    public static List<DownloadRecord> findByType() {
        // Returns all rows in table order; before App.onCreate opens the session this throws.
        return App.getDaoSession().loadAll(DownloadRecord.class);
    }
}
