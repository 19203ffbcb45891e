/*
 * Opens the app's database at schema version 1, registers the comment and download record DAOs and
 * starts sessions on them. App builds one DaoMaster on the writable database from DevOpenHelper
 * and keeps a single session made by newSession.
 */
package com.zaltevio.embroidery.entity.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Opens the app's database (schema version 1) and starts DAO sessions on it.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * Create and drop must both list every DAO; an entity missing from either list has no table,
     * or keeps an old one on upgrade.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CommentBeanDao.createTable(db, ifNotExists);
        DownloadRecordDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        CommentBeanDao.dropTable(db, ifExists);
        DownloadRecordDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CommentBeanDao.class);
        registerDaoClass(DownloadRecordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope keeps one object per key, so loading the same row twice in one session
        // gives back the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on a new database; an older schema is dropped and created anew.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Each upgrade drops both tables before creating them again, so every stored comment
            // and download record is lost once SCHEMA_VERSION goes up.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
