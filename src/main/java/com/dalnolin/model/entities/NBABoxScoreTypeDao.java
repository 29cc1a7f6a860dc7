/*
 * Maps NBABoxScoreType objects to the NBABOX_SCORE_TYPE table: an autoincrement _id key and a
 * nullable TYPE text column. bindValues and the readEntity overloads move those two fields between
 * entity and statement or cursor in Property ordinal order. attachEntity gives attached entities
 * the session they need for their delete, update and refresh calls.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NBABOX_SCORE_TYPE".
 */
public class NBABoxScoreTypeDao extends AbstractDao<NBABoxScoreType, Long> {

    public static final String TABLENAME = "NBABOX_SCORE_TYPE";

    /**
     * Properties of entity NBABoxScoreType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
    }

    private DaoSession daoSession;

    public NBABoxScoreTypeDao(DaoConfig config) {
        super(config);
    }
    
    public NBABoxScoreTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table also has a RATING column with no Property here. bindValues and readEntity
        // never touch it, so rows inserted through this DAO take its default of 0 and updates
        // leave it unchanged.
        db.execSQL("CREATE TABLE " + constraint + "\"NBABOX_SCORE_TYPE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"RATING\" INTEGER NOT NULL DEFAULT 0);"); // sort key of the box-score screens, set by seeded rows
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NBABOX_SCORE_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NBABoxScoreType entity) {
        // Cleared first so a null id or type leaves its position NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id binds NULL; the AUTOINCREMENT key is then assigned on insert and copied
            // back by updateKeyAfterInsert.
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NBABoxScoreType entity) {
        // Must stay identical to the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
    }

    @Override
    protected final void attachEntity(NBABoxScoreType entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NBABoxScoreType readEntity(Cursor cursor, int offset) {
        // Reads id at offset and type at offset plus one; a NULL TYPE column stays null in the
        // entity.
        NBABoxScoreType entity = new NBABoxScoreType(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NBABoxScoreType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NBABoxScoreType entity, long rowId) {
        // Stores the SQLite-assigned row id in the entity, so a previously null id is filled in.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NBABoxScoreType entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NBABoxScoreType entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
