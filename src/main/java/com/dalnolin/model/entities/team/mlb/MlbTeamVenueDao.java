/*
 * Maps MlbTeamVenue objects to rows of MLB_TEAM_VENUE for AbstractDao. It binds the seven fields
 * into statements in column order, rebuilds them from a cursor starting at a given offset, and
 * sets the generated row id after an insert. The same column order appears in Properties, the
 * CREATE TABLE text, the bind indices and the cursor reads, so a new field has to be added to all
 * of them. This DAO defines no relationship query. MlbTeamProfileDao reads venues from its join
 * rows through this DAO, starting at a nonzero offset.
 */
package com.dalnolin.model.entities.team.mlb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.entities.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MLB_TEAM_VENUE".
 */
public class MlbTeamVenueDao extends AbstractDao<MlbTeamVenue, Long> {

    public static final String TABLENAME = "MLB_TEAM_VENUE";

    /**
     * Properties of entity MlbTeamVenue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and the bind index minus one, and "_id" is the primary
         * key that MlbTeamProfileDao's join matches against VENUE_ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerId = new Property(1, String.class, "serverId", false, "SERVER_ID");
        /**
         * A plain text column; nothing in this DAO queries or joins on it.
         */
        public final static Property TeamId = new Property(2, String.class, "teamId", false, "TEAM_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property City = new Property(5, String.class, "city", false, "CITY");
        public final static Property State = new Property(6, String.class, "state", false, "STATE");
    }

    /**
     * Passed to each venue in attachEntity. It is null with the config-only constructor, which
     * leaves venues unable to delete, update or refresh themselves.
     */
    private DaoSession daoSession;

    public MlbTeamVenueDao(DaoConfig config) {
        super(config);
    }
    
    public MlbTeamVenueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite assign a never-reused _id to any row inserted with a NULL id.
        db.execSQL("CREATE TABLE " + constraint + "\"MLB_TEAM_VENUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVER_ID\" TEXT," + // 1: serverId
                "\"TEAM_ID\" TEXT," + // 2: teamId
                "\"NAME\" TEXT," + // 3: name
                "\"ADDRESS\" TEXT," + // 4: address
                "\"CITY\" TEXT," + // 5: city
                "\"STATE\" TEXT);"); // 6: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MLB_TEAM_VENUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MlbTeamVenue entity) {
        // The statement is reused, so clearing first makes every skipped null field bind as NULL
        // instead of keeping the last venue's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A new venue leaves _id unbound so SQLite assigns it, and updateKeyAfterInsert then
            // copies it back.
            stmt.bindLong(1, id);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(3, teamId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(7, state);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, and the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MlbTeamVenue entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(3, teamId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(7, state);
        }
    }

    @Override
    protected final void attachEntity(MlbTeamVenue entity) {
        super.attachEntity(entity);
        // This sets myDao, which delete, update and refresh on the venue check before running.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this venue's columns start: 0 in a plain query, later in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MlbTeamVenue readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its ordinal. In a deep profile row the offset is 3, so
        // NAME is column 6 and STATE is column 9.
        MlbTeamVenue entity = new MlbTeamVenue(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serverId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // teamId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // city
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MlbTeamVenue entity, int offset) {
        // Overwrites every field of an existing object, including its id, using the same positions
        // as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeamId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setState(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MlbTeamVenue entity, long rowId) {
        // Stores the new row id so that hasKey becomes true and later updates find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MlbTeamVenue entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MlbTeamVenue entity) {
        // A null id counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls for venues.
        return true;
    }
    
}
