/*
 * Maps profile objects to and from the NBA_TEAM_PROFILE table through greenDAO's AbstractDao. The
 * generic insert, load and query code calls back into the hooks here to create the table, bind
 * fields to statements by 1-based index, and rebuild objects from cursor columns read at a given
 * offset. Each row holds an autoincrement _id, a text server id and a venue id. The deep-load
 * methods add a LEFT JOIN to NBA_TEAM_VENUE to the plain select, read the profile and its venue
 * from one cursor row, and set the venue on the profile, so one query replaces a second lookup.
 * Deep loading and attachEntity use the DaoSession given to the two-argument constructor.
 */
package com.dalnolin.model.entities.team.nba;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.entities.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "NBA_TEAM_PROFILE".
 */
public class NbaTeamProfileDao extends AbstractDao<NbaTeamProfile, Long> {

    public static final String TABLENAME = "NBA_TEAM_PROFILE";

    /**
     * Properties of entity NbaTeamProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals are the read offsets in readEntity and are one less than the bind
         * indices, e.g. Id is ordinal 0 and binds at 1, VenueId is ordinal 2 and binds at 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerId = new Property(1, String.class, "serverId", false, "SERVER_ID");
        public final static Property VenueId = new Property(2, Long.class, "venueId", false, "VENUE_ID");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and getSelectDeep, loadCurrentDeep and attachEntity then have no session to use.
     */
    private DaoSession daoSession;

    public NbaTeamProfileDao(DaoConfig config) {
        super(config);
    }
    
    public NbaTeamProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals and the indices in bindValues and
        // readEntity. Because _id is an INTEGER PRIMARY KEY it aliases the SQLite rowid, which is
        // why updateKeyAfterInsert can take the insert's row id as the key.
        db.execSQL("CREATE TABLE " + constraint + "\"NBA_TEAM_PROFILE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVER_ID\" TEXT," + // 1: serverId
                "\"VENUE_ID\" INTEGER);"); // 2: venueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NBA_TEAM_PROFILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NbaTeamProfile entity) {
        // Statements are reused across rows, so old bindings are cleared first. A null field is
        // then left unbound and stored as SQL NULL instead of keeping the previous entity's value,
        // and an unbound id lets SQLite assign a new one on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        Long venueId = entity.getVenueId();
        if (venueId != null) {
            stmt.bindLong(3, venueId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's own statement type; when
     * columns change, both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NbaTeamProfile entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        Long venueId = entity.getVenueId();
        if (venueId != null) {
            stmt.bindLong(3, venueId);
        }
    }

    @Override
    protected final void attachEntity(NbaTeamProfile entity) {
        super.attachEntity(entity);
        // After the base class has registered the entity, the entity receives the session so that
        // its own session-dependent calls can work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the block that starts at offset; a NULL there yields a
        // null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NbaTeamProfile readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. It is 0 for a plain select, and
        // in a deep select the venue DAO reads its block from offset 3.
        NbaTeamProfile entity = new NbaTeamProfile(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serverId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // venueId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NbaTeamProfile entity, int offset) {
        // Refreshes an existing object in place, using the same column mapping as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVenueId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NbaTeamProfile entity, long rowId) {
        // The insert's row id is the _id value, so it is written back and hasKey returns true
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NbaTeamProfile entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NbaTeamProfile entity) {
        // Unlike getKey, this needs a non-null entity; only a missing id counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Deep SELECT prefix, cached after the first call to getSelectDeep.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Builds "SELECT T.<profile columns>,T0.<venue columns> FROM NBA_TEAM_PROFILE T LEFT
            // JOIN NBA_TEAM_VENUE T0 ON T."VENUE_ID"=T0."_id" ". The LEFT JOIN keeps profiles
            // whose venue id is null or matches no venue, with NULL venue columns.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getNbaTeamVenueDao().getAllColumns());
            builder.append(" FROM NBA_TEAM_PROFILE T");
            builder.append(" LEFT JOIN NBA_TEAM_VENUE T0 ON T.\"VENUE_ID\"=T0.\"_id\"");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected NbaTeamProfile loadCurrentDeep(Cursor cursor, boolean lock) {
        NbaTeamProfile entity = loadCurrent(cursor, 0, lock);
        // Profile columns start at 0, so the venue block starts right after them, at offset 3 for
        // this three-column table.
        int offset = getAllColumns().length;

        NbaTeamVenue venue = loadCurrentOther(daoSession.getNbaTeamVenueDao(), cursor, offset);
        // The profile receives whatever the venue DAO built from the joined columns, including the
        // case where no venue row matched.
        entity.setVenue(venue);

        return entity;    
    }

    public NbaTeamProfile loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=? for the single key column; the placeholder is filled from keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null. A first row that is not also the last means the key matched more
            // than one row, which is reported as an error.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because a single load does not run inside the scope lock that
            // loadAllDeepFromCursor takes.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new NbaTeamProfile objects. */
    public List<NbaTeamProfile> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<NbaTeamProfile> list = new ArrayList<NbaTeamProfile>(count);
        
        // On an empty cursor moveToFirst is false, so an empty list is returned and the identity
        // scope is never locked.
        if (cursor.moveToFirst()) {
            // Locks the identity scope once for the whole batch and reserves room for count
            // entries, so each row loads with lock false; the finally block unlocks even if a row
            // throws.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor whether reading succeeds or throws.
     */
    protected List<NbaTeamProfile> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<NbaTeamProfile> queryDeep(String where, String... selectionArg) {
        // where is appended right after the prefix's trailing space, so it must carry its own
        // keyword such as WHERE and may use the aliases T and T0; selectionArg values fill its ?
        // placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
