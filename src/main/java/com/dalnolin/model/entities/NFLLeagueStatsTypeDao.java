/*
 * Maps NFLLeagueStatsType entities to and from the NFLLEAGUE_STATS_TYPE table through greenDAO's
 * AbstractDao. Static methods create and drop the table. bindValues writes an entity into a
 * statement's three positional parameters, and readEntity rebuilds one from a cursor row starting
 * at a column offset. The type enum is stored as text, and both directions go through one
 * converter. attachEntity gives each managed entity this DAO's session, which lets the entity load
 * its values list and call delete, update or refresh on itself.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.LeagueStatsTypePropertyConverter;
import com.dalnolin.model.property.LeagueStatsTypeEnum;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NFLLEAGUE_STATS_TYPE".
 */
public class NFLLeagueStatsTypeDao extends AbstractDao<NFLLeagueStatsType, Long> {

    public static final String TABLENAME = "NFLLEAGUE_STATS_TYPE";

    /**
     * Properties of entity NFLLeagueStatsType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's cursor offset and one less than its bind position, so Id is
         * read at offset+0 and bound at position 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as String because the column holds the converter's text form, not the enum
         * itself.
         */
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Rating = new Property(2, int.class, "rating", false, "RATING");
    }

    /**
     * Used by both bindValues overloads and both readEntity methods, so a stored type must
     * round-trip through this converter.
     */
    private final LeagueStatsTypePropertyConverter typeConverter = new LeagueStatsTypePropertyConverter();

    /**
     * Stays null with the one-argument constructor; attachEntity then passes null, and the
     * entities' session-based calls throw DaoException.
     */
    private DaoSession daoSession;

    public NFLLeagueStatsTypeDao(DaoConfig config) {
        super(config);
    }
    
    public NFLLeagueStatsTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, SQLite skips creation without error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NFLLEAGUE_STATS_TYPE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"RATING\" INTEGER NOT NULL );"); // 2: rating
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NFLLEAGUE_STATS_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NFLLeagueStatsType entity) {
        // Clearing first means a null id or type leaves its parameter NULL instead of a value from
        // an earlier entity; a NULL id on insert lets the AUTOINCREMENT key be assigned.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        LeagueStatsTypeEnum type = entity.getType();
        if (type != null) {
            stmt.bindString(2, typeConverter.convertToDatabaseValue(type));
        }
        // rating is a primitive, so it is always bound, which matches the NOT NULL column.
        stmt.bindLong(3, entity.getRating());
    }

    /**
     * Same binding for Android's SQLiteStatement; keep the two overloads identical when columns
     * change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NFLLeagueStatsType entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        LeagueStatsTypeEnum type = entity.getType();
        if (type != null) {
            stmt.bindString(2, typeConverter.convertToDatabaseValue(type));
        }
        stmt.bindLong(3, entity.getRating());
    }

    @Override
    protected final void attachEntity(NFLLeagueStatsType entity) {
        super.attachEntity(entity);
        // The session is set after the base attach so the entity can resolve relations and act on
        // itself.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NFLLeagueStatsType readEntity(Cursor cursor, int offset) {
        NFLLeagueStatsType entity = new NFLLeagueStatsType(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 1)), // type
            cursor.getInt(offset + 2) // rating
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NFLLeagueStatsType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setRating(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NFLLeagueStatsType entity, long rowId) {
        // Writes the new row id back so the caller's object gains its key; for example, an insert
        // with a null id that produces row 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NFLLeagueStatsType entity) {
        // A null entity yields a null key, but hasKey below reads the id directly and so needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NFLLeagueStatsType entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true because the entity has setters, which the three-argument readEntity uses to
        // overwrite an existing instance.
        return true;
    }
    
}
