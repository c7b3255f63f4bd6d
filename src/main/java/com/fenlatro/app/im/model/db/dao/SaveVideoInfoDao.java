/*
 * Maps VideoInfo objects to a three-column table keyed by the video's file path. bindValues writes
 * path, cover path and title, readEntity reads them back in the same order, and every key method
 * uses videoPath. The key comes from the object rather than from SQLite, so an insert never
 * changes it.
 */
package com.fenlatro.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.modules.base.entity.VideoInfo;

/** DAO for table "SAVE_VIDEO_INFO", in the form greenDAO 3.3's generator gives. */
public class SaveVideoInfoDao extends AbstractDao<VideoInfo, String> {

    public static final String TABLENAME = "SAVE_VIDEO_INFO";

    public static class Properties {
        /**
         * The only primary key property is a String, which is why this DAO's key type is String
         * rather than Long.
         */
        public final static Property VideoPath = new Property(0, String.class, "videoPath", true, "VIDEO_PATH");
        public final static Property CoverPath = new Property(1, String.class, "coverPath", false, "COVER_PATH");
        public final static Property DescTitle = new Property(2, String.class, "descTitle", false, "DESC_TITLE");
    }

    public SaveVideoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // VIDEO_PATH is a text primary key declared NOT NULL, so it is not the row id. An insert
        // with a null path, or with a path that is already stored, fails on the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_VIDEO_INFO\" (" +
                "\"VIDEO_PATH\" TEXT PRIMARY KEY NOT NULL ," +
                "\"COVER_PATH\" TEXT," +
                "\"DESC_TITLE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_VIDEO_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoInfo entity) {
        stmt.clearBindings();
        // A null path leaves parameter 1 as NULL, and the NOT NULL constraint then rejects the
        // row.
        if (entity.videoPath != null) {
            stmt.bindString(1, entity.videoPath);
        }
        if (entity.coverPath != null) {
            stmt.bindString(2, entity.coverPath);
        }
        if (entity.descTitle != null) {
            stmt.bindString(3, entity.descTitle);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column, at offset. A NULL would give null, but the schema does not
        // allow one to be stored.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public VideoInfo readEntity(Cursor cursor, int offset) {
        VideoInfo entity = new VideoInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoInfo entity, int offset) {
        entity.videoPath = cursor.isNull(offset) ? null : cursor.getString(offset);
        entity.coverPath = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.descTitle = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected final String updateKeyAfterInsert(VideoInfo entity, long rowId) {
        // rowId is ignored because the key is the path the caller set, returned unchanged. For
        // example, inserting a VideoInfo whose videoPath is "/a.mp4" keeps "/a.mp4" as its key
        // whatever rowId SQLite reports.
        return entity.videoPath;
    }

    @Override
    public String getKey(VideoInfo entity) {
        // A null entity gives a null key; for a stored row the key is its path.
        return entity != null ? entity.videoPath : null;
    }

    @Override
    public boolean hasKey(VideoInfo entity) {
        // True whenever a path is set, even before the row is inserted, because the key comes from
        // the object.
        return entity.videoPath != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
