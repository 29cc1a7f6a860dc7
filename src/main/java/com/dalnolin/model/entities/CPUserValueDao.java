/*
 * Maps CPUserValue entities to rows of the CPUSER_VALUE table for greenDAO's AbstractDao.
 * bindValues writes four columns in Properties ordinal order, and readEntity reads them back by
 * the same positions from a cursor at a given offset. The createdAt DateTime passes through a
 * DateTimePropertyConverter as epoch milliseconds both ways, while the primitive value is always
 * written. The row id is the key, null until updateKeyAfterInsert fills it after insert.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.DateTimePropertyConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.joda.time.DateTime;

/**
 * DAO for table "CPUSER_VALUE".
 */
public class CPUserValueDao extends AbstractDao<CPUserValue, Long> {

    public static final String TABLENAME = "CPUSER_VALUE";

    /**
     * Properties of entity CPUserValue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        /**
         * Primitive long, so the column is NOT NULL and an unset value is stored as 0.
         */
        public final static Property Value = new Property(2, long.class, "value", false, "VALUE");
        /**
         * Long because the column holds the converted milliseconds, not the DateTime.
         */
        public final static Property CreatedAt = new Property(3, Long.class, "createdAt", false, "CREATED_AT");
    }

    /**
     * Stateless converter shared by the binding path and both reading paths.
     */
    private final DateTimePropertyConverter createdAtConverter = new DateTimePropertyConverter();

    private DaoSession daoSession;

    public CPUserValueDao(DaoConfig config) {
        super(config);
    }
    
    public CPUserValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals; AUTOINCREMENT keeps deleted ids from
        // being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"CPUSER_VALUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"VALUE\" INTEGER NOT NULL ," + // 2: value
                "\"CREATED_AT\" INTEGER);"); // 3: createdAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CPUSER_VALUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CPUserValue entity) {
        // Resets all parameters to NULL so a reused statement cannot carry an earlier entity's
        // userId or createdAt into this one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An unbound null id lets SQLite choose the row id on insert.
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        // Bound without a check, because the column is NOT NULL and the getter returns a
        // primitive.
        stmt.bindLong(3, entity.getValue());
 
        DateTime createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            // Converts to milliseconds; a createdAt one second after the epoch is stored as 1000.
            stmt.bindLong(4, createdAtConverter.convertToDatabaseValue(createdAt));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CPUserValue entity) {
        // Android SQLiteStatement twin of the method above; the two must bind identically.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        stmt.bindLong(3, entity.getValue());
 
        DateTime createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(4, createdAtConverter.convertToDatabaseValue(createdAt));
        }
    }

    @Override
    protected final void attachEntity(CPUserValue entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session, which is null with the one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CPUserValue readEntity(Cursor cursor, int offset) {
        // Builds a new entity from four columns at offset; value is read without a null check
        // because the column cannot be NULL.
        CPUserValue entity = new CPUserValue(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.getLong(offset + 2), // value
            cursor.isNull(offset + 3) ? null : createdAtConverter.convertToEntityProperty(cursor.getLong(offset + 3)) // createdAt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CPUserValue entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setValue(cursor.getLong(offset + 2));
        // The zone the DateTime had when saved is not stored, only its instant.
        entity.setCreatedAt(cursor.isNull(offset + 3) ? null : createdAtConverter.convertToEntityProperty(cursor.getLong(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CPUserValue entity, long rowId) {
        // Writes the new row id back so later update and delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CPUserValue entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CPUserValue entity) {
        // Requires a non-null entity, unlike getKey; returns true once an id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
