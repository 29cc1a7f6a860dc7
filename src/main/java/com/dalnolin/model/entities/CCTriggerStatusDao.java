/*
 * Maps CCTriggerStatus entities to rows of the CCTRIGGER_STATUS table for greenDAO's AbstractDao.
 * bindValues writes four columns in Properties ordinal order, and readEntity reads them back by
 * the same positions from a cursor at a given offset. The row id is the key, null until insert
 * fills it through updateKeyAfterInsert; the synced flag is a primitive and is stored as an
 * integer 1 or 0.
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
 * DAO for table "CCTRIGGER_STATUS".
 */
public class CCTriggerStatusDao extends AbstractDao<CCTriggerStatus, Long> {

    public static final String TABLENAME = "CCTRIGGER_STATUS";

    /**
     * Properties of entity CCTriggerStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Alias = new Property(1, String.class, "alias", false, "ALIAS");
        public final static Property AdditionalId = new Property(2, String.class, "additionalId", false, "ADDITIONAL_ID");
        /**
         * A primitive boolean, so its column is NOT NULL and has no null case on read or write.
         */
        public final static Property Synced = new Property(3, boolean.class, "synced", false, "SYNCED");
    }

    /**
     * Session passed to each attached entity; it stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;

    public CCTriggerStatusDao(DaoConfig config) {
        super(config);
    }
    
    public CCTriggerStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals, because reads are by position.
        db.execSQL("CREATE TABLE " + constraint + "\"CCTRIGGER_STATUS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ALIAS\" TEXT," + // 1: alias
                "\"ADDITIONAL_ID\" TEXT," + // 2: additionalId
                "\"SYNCED\" INTEGER NOT NULL );"); // 3: synced
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CCTRIGGER_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CCTriggerStatus entity) {
        // Resets all parameters to NULL so a reused statement carries no value from the previous
        // entity into a null alias or additionalId.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null, so SQLite assigns the row id on insert.
            stmt.bindLong(1, id);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(2, alias);
        }
 
        String additionalId = entity.getAdditionalId();
        if (additionalId != null) {
            stmt.bindString(3, additionalId);
        }
        // Always bound, since the column rejects NULL: true is written as 1, false as 0.
        stmt.bindLong(4, entity.getSynced() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CCTriggerStatus entity) {
        // Android SQLiteStatement counterpart of the method above; keep both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(2, alias);
        }
 
        String additionalId = entity.getAdditionalId();
        if (additionalId != null) {
            stmt.bindString(3, additionalId);
        }
        stmt.bindLong(4, entity.getSynced() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(CCTriggerStatus entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column relative to offset, null if absent.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CCTriggerStatus readEntity(Cursor cursor, int offset) {
        // Any nonzero stored value reads as true, so a row holding 2 still gives synced true; the
        // other columns map SQL NULL to null.
        CCTriggerStatus entity = new CCTriggerStatus(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // alias
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // additionalId
            cursor.getShort(offset + 3) != 0 // synced
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CCTriggerStatus entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlias(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAdditionalId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Same nonzero test as the constructor path.
        entity.setSynced(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CCTriggerStatus entity, long rowId) {
        // Stores the new row id on the entity so it can be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CCTriggerStatus entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CCTriggerStatus entity) {
        // No null check here, unlike getKey, so entity must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
