/*
 * Maps CommentBean objects to the COMMENT_BEAN table: it creates and drops the table, binds an
 * entity's fields into statement slots 1 to 6, and rebuilds entities from cursor columns counted
 * from an offset. The Properties indices, the CREATE TABLE column order, the bind slots and the
 * cursor offsets all follow one order, so changing one of them without the others puts values into
 * the wrong columns. bindText is shared with DownloadRecordDao.
 */
package com.zaltevio.embroidery.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zaltevio.embroidery.entity.CommentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMENT_BEAN".
 */
public class CommentBeanDao extends AbstractDao<CommentBean, Long> {

    public static final String TABLENAME = "COMMENT_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LikeCount = new Property(1, int.class, "likeCount", false, "LIKE_COUNT");
        public final static Property CategoryId = new Property(2, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
        public final static Property Liked = new Property(5, boolean.class, "liked", false, "LIKED");
    }

    public CommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false the statement fails if the table already exists; DevOpenHelper passes
     * false only when the database is new.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"LIKE_COUNT\" INTEGER NOT NULL ," +
                "\"CATEGORY_ID\" TEXT," +
                "\"NAME\" TEXT," +
                "\"TEXT\" TEXT," +
                "\"LIKED\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentBean entity) {
        // Clears the values left from the statement's last use, so any slot skipped below binds as
        // NULL rather than as an old value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so the AUTOINCREMENT key gives the row the next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLikeCount());
        bindText(stmt, 3, entity.getCategoryId());
        bindText(stmt, 4, entity.getName());
        bindText(stmt, 5, entity.getText());
        // SQLite has no boolean type, so liked is written as 1 or 0 into an INTEGER NOT NULL
        // column.
        stmt.bindLong(6, entity.getLiked() ? 1L : 0L);
    }

    /**
     * A null string is left unbound and so stored as NULL; this relies on clearBindings having run
     * first.
     */
    static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so that a NULL key reads as null and not as a number.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CommentBean readEntity(Cursor cursor, int offset) {
        CommentBean entity = new CommentBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommentBean entity, int offset) {
        entity.setId(readKey(cursor, offset));
        // LIKE_COUNT is NOT NULL, so it is read without a null check; with offset 0 it comes from
        // column 1.
        entity.setLikeCount(cursor.getInt(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Reads back the 1 or 0 written by bindValues; any non-zero value counts as liked.
        entity.setLiked(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CommentBean entity, long rowId) {
        // Copies SQLite's new row id into the entity, so the inserted object carries its key from
        // then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommentBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CommentBean entity) {
        // Unlike getKey, this throws on a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
