/*
 * Maps LiveSearchRecord objects to rows of a keyless four-column table. bindValues writes user id,
 * state, name and time in that order, and readEntity reads them back from the same positions. The
 * key type is Void, so every key method returns null or false, and rows can be inserted and
 * queried but not reached by key.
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

import app.im.search.LiveSearchRecord;

/** DAO for table "LIVE_SEACH_HISTORY" (no key), in the form greenDAO 3.3's generator gives. */
public class LiveSeachHistoryDao extends AbstractDao<LiveSearchRecord, Void> {

    public static final String TABLENAME = "LIVE_SEACH_HISTORY";

    public static class Properties {
        /**
         * Ordinals 0 to 3 equal the cursor offsets and the bind indices minus one. No property is
         * marked as the primary key.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
        public final static Property State = new Property(1, String.class, "state", false, "STATE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }

    public LiveSeachHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There is no key column and no unique constraint, so saving the same search twice stores
        // two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_SEACH_HISTORY\" (" +
                "\"USER_ID\" TEXT," +
                "\"STATE\" TEXT," +
                "\"NAME\" TEXT," +
                "\"TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_SEACH_HISTORY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveSearchRecord entity) {
        // Clearing the reused statement makes each null text field store as NULL instead of a
        // previous record's value.
        stmt.clearBindings();
        if (entity.userId != null) {
            stmt.bindString(1, entity.userId);
        }
        if (entity.state != null) {
            stmt.bindString(2, entity.state);
        }
        if (entity.name != null) {
            stmt.bindString(3, entity.name);
        }
        // time is a primitive long in a NOT NULL column, so it is always bound, as 0 when unset.
        stmt.bindLong(4, entity.time);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveSearchRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public LiveSearchRecord readEntity(Cursor cursor, int offset) {
        LiveSearchRecord entity = new LiveSearchRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LiveSearchRecord entity, int offset) {
        // Column 0 starts at offset itself, because no key column comes before it.
        entity.userId = cursor.isNull(offset) ? null : cursor.getString(offset);
        entity.state = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.time = cursor.getLong(offset + 3);
    }

    @Override
    protected final Void updateKeyAfterInsert(LiveSearchRecord entity, long rowId) {
        // The SQLite row id is discarded, since the record has no field to hold it.
        return null;
    }

    @Override
    public Void getKey(LiveSearchRecord entity) {
        return null;
    }

    @Override
    public boolean hasKey(LiveSearchRecord entity) {
        // Always false: a record never carries a key, whether or not it has been inserted.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
