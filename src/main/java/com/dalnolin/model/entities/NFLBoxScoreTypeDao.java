/*
 * Maps NFLBoxScoreType, an id with a type and a category string, to the NFLBOX_SCORE_TYPE table.
 * It creates and drops the table, binds the three fields as statement parameters, and reads them
 * back from cursor columns starting at an offset. It has no relations, so unlike NFLBoxScoreDao it
 * offers no joined loads; the session it keeps is only passed on to entities in attachEntity.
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
 * DAO for table "NFLBOX_SCORE_TYPE".
 */
public class NFLBoxScoreTypeDao extends AbstractDao<NFLBoxScoreType, Long> {

    public static final String TABLENAME = "NFLBOX_SCORE_TYPE";

    /**
     * Properties of entity NFLBoxScoreType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the cursor positions readEntity reads and, plus one, the parameter
         * indexes bindValues fills.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Category = new Property(2, String.class, "category", false, "CATEGORY");
    }

    /**
     * Null when built with the one-argument constructor; attachEntity then hands null to entities,
     * whose delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;

    public NFLBoxScoreTypeDao(DaoConfig config) {
        super(config);
    }
    
    public NFLBoxScoreTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, SQLite skips the statement when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Properties and bindValues cover only the first three columns, so CATEGORY_RATING and
        // RATING are never read into or written from NFLBoxScoreType here; when an insert leaves
        // them out, NOT NULL DEFAULT 0 stores 0.
        db.execSQL("CREATE TABLE " + constraint + "\"NFLBOX_SCORE_TYPE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"CATEGORY\" TEXT," + // 2: category
                "\"CATEGORY_RATING\" INTEGER NOT NULL DEFAULT 0," + // sort keys of the box-score screen,
                "\"RATING\" INTEGER NOT NULL DEFAULT 0);"); // set by seeded rows
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NFLBOX_SCORE_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NFLBoxScoreType entity) {
        // Clearing first stops values from an earlier entity leaking in; a null type or category
        // stays unbound and is stored as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(3, category);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NFLBoxScoreType entity) {
        // Same binding as the DatabaseStatement overload, for the Android SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(3, category);
        }
    }

    @Override
    protected final void attachEntity(NFLBoxScoreType entity) {
        super.attachEntity(entity);
        // Runs after the base attach and gives the entity its session, so delete, update and
        // refresh work on it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NFLBoxScoreType readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset+1 and offset+2; NULL columns become null fields.
        NFLBoxScoreType entity = new NFLBoxScoreType(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // category
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NFLBoxScoreType entity, int offset) {
        // Same column mapping, but overwrites the fields of an existing instance instead of
        // creating one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategory(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NFLBoxScoreType entity, long rowId) {
        // Stores the row id generated by the insert as the entity's id and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NFLBoxScoreType entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NFLBoxScoreType entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
