/*
 * Maps Venue objects to the VENUE table with greenDAO, following the same pattern as the USER DAO:
 * property ordinals, column order, bind indexes (ordinal plus one) and cursor offsets must all
 * agree. An insert copies the new rowid into the venue's id. attachEntity gives the venue the
 * session, after which its delete, update and refresh calls work; without a session those calls
 * throw DaoException.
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
 * DAO for table "VENUE".
 */
public class VenueDao extends AbstractDao<Venue, Long> {

    /**
     * The table name also appears literally in createTable and dropTable.
     */
    public static final String TABLENAME = "VENUE";

    /**
     * Properties of entity Venue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * matchId is a plain TEXT column with no unique or foreign key constraint, so several
         * venues may share one match id.
         */
        public final static Property MatchId = new Property(1, String.class, "matchId", false, "MATCH_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property State = new Property(4, String.class, "state", false, "STATE");
    }

    /**
     * Stays null with the config-only constructor. Attached venues then get a null session and a
     * null myDao, so their delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;

    public VenueDao(DaoConfig config) {
        super(config);
    }
    
    public VenueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike USER, no column besides _id carries a constraint, so duplicate rows and rows with
        // every other column NULL insert without error.
        db.execSQL("CREATE TABLE " + constraint + "\"VENUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATCH_ID\" TEXT," + // 1: matchId
                "\"NAME\" TEXT," + // 2: name
                "\"CITY\" TEXT," + // 3: city
                "\"STATE\" TEXT);"); // 4: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VENUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Venue entity) {
        // Clears earlier bindings so that each null field is stored as SQL NULL rather than as a
        // leftover value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The id is bound only when it is set; a null id lets SQLite assign the next
            // autoincrement value.
            stmt.bindLong(1, id);
        }
 
        String matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindString(2, matchId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Venue entity) {
        // Mirrors the DatabaseStatement overload for the framework statement type; the two must be
        // kept identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindString(2, matchId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }
    }

    @Override
    protected final void attachEntity(Venue entity) {
        super.attachEntity(entity);
        // Venue.__setDaoSession also looks up the VenueDao from the session, so this one call
        // enables the venue's own delete, update and refresh.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the row at offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Venue readEntity(Cursor cursor, int offset) {
        // Reads five columns, from offset to offset plus 4, in the constructor's parameter order;
        // NULL columns become null fields.
        Venue entity = new Venue(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // matchId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Venue entity, int offset) {
        // Refreshes an existing Venue in place, overwriting every field, with null where a column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMatchId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Venue entity, long rowId) {
        // Writes back the rowid SQLite assigned, so after an insert venue.getId() matches the
        // row's _id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Venue entity) {
        // A null venue gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Venue entity) {
        // A false result means the venue has no id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the greenDAO base class update and refresh venues in place.
        return true;
    }
    
}
