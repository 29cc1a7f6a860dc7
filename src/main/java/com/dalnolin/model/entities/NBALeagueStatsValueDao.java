/*
 * Persists NBALeagueStatsValue rows in NBALEAGUE_STATS_VALUE and adds two kinds of reads beyond
 * the AbstractDao base. The first is the parameterized query that fills
 * NBALeagueStatsType.getValues; the second is the "deep" loads, which join PLAYER and TEAM so that
 * each value comes back with its Player and Team already set. The deep path builds one cached
 * SELECT in getSelectDeep, runs it from loadDeep or queryDeep, and reads each row in
 * loadCurrentDeep by walking the three tables' column blocks in the order of that SELECT. Both
 * relation paths dereference daoSession, so they need the two-argument constructor.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "NBALEAGUE_STATS_VALUE".
 */
public class NBALeagueStatsValueDao extends AbstractDao<NBALeagueStatsValue, Long> {

    public static final String TABLENAME = "NBALEAGUE_STATS_VALUE";

    /**
     * Properties of entity NBALeagueStatsValue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Column that _queryNBALeagueStatsType_Values filters on; it holds the owning
         * NBALeagueStatsType id, or NULL.
         */
        public final static Property LeagueStatsTypeId = new Property(1, Long.class, "leagueStatsTypeId", false, "LEAGUE_STATS_TYPE_ID");
        public final static Property PlayerId = new Property(2, Long.class, "playerId", false, "PLAYER_ID");
        public final static Property TeamId = new Property(3, Long.class, "teamId", false, "TEAM_ID");
        /**
         * Written with bindDouble into a REAL column and read back with getFloat.
         */
        public final static Property Value = new Property(4, float.class, "value", false, "VALUE");
    }

    private DaoSession daoSession;

    /**
     * Built once, on the first call to _queryNBALeagueStatsType_Values, and then shared; each call
     * runs a per-thread copy of it.
     */
    private Query<NBALeagueStatsValue> nBALeagueStatsType_ValuesQuery;

    public NBALeagueStatsValueDao(DaoConfig config) {
        super(config);
    }
    
    public NBALeagueStatsValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NBALEAGUE_STATS_VALUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LEAGUE_STATS_TYPE_ID\" INTEGER," + // 1: leagueStatsTypeId
                "\"PLAYER_ID\" INTEGER," + // 2: playerId
                "\"TEAM_ID\" INTEGER," + // 3: teamId
                "\"VALUE\" REAL NOT NULL );"); // 4: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NBALEAGUE_STATS_VALUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NBALeagueStatsValue entity) {
        // Statements are reused, so clearing resets every parameter to NULL; a null id or foreign
        // key then binds NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long leagueStatsTypeId = entity.getLeagueStatsTypeId();
        if (leagueStatsTypeId != null) {
            stmt.bindLong(2, leagueStatsTypeId);
        }
 
        Long playerId = entity.getPlayerId();
        if (playerId != null) {
            stmt.bindLong(3, playerId);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(4, teamId);
        }
        // Always bound, because the field is a primitive and the column is NOT NULL.
        stmt.bindDouble(5, entity.getValue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NBALeagueStatsValue entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long leagueStatsTypeId = entity.getLeagueStatsTypeId();
        if (leagueStatsTypeId != null) {
            stmt.bindLong(2, leagueStatsTypeId);
        }
 
        Long playerId = entity.getPlayerId();
        if (playerId != null) {
            stmt.bindLong(3, playerId);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(4, teamId);
        }
        stmt.bindDouble(5, entity.getValue());
    }

    @Override
    protected final void attachEntity(NBALeagueStatsValue entity) {
        super.attachEntity(entity);
        // Gives each attached value the session that getPlayer and getTeam need to load their
        // targets.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NBALeagueStatsValue readEntity(Cursor cursor, int offset) {
        // Positions follow the Properties ordinals 0 to 4. The offset lets the same code read a
        // row embedded in a wider joined cursor.
        NBALeagueStatsValue entity = new NBALeagueStatsValue(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // leagueStatsTypeId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // playerId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // teamId
            cursor.getFloat(offset + 4) // value
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NBALeagueStatsValue entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeagueStatsTypeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPlayerId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTeamId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setValue(cursor.getFloat(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NBALeagueStatsValue entity, long rowId) {
        // Stores the row id that SQLite assigned, so the entity keeps its key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NBALeagueStatsValue entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NBALeagueStatsValue entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "values" to-many relationship of NBALeagueStatsType. */
    public List<NBALeagueStatsValue> _queryNBALeagueStatsType_Values(Long leagueStatsTypeId) {
        // The lock guards only the one-time build, so two threads cannot both create the query;
        // execution happens outside it.
        synchronized (this) {
            if (nBALeagueStatsType_ValuesQuery == null) {
                QueryBuilder<NBALeagueStatsValue> queryBuilder = queryBuilder();
                // eq(null) creates a placeholder parameter at index 0, which setParameter fills on
                // each call, so one built query serves every type id.
                queryBuilder.where(Properties.LeagueStatsTypeId.eq(null));
                nBALeagueStatsType_ValuesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting its parameter
        // cannot alter a query another thread is running.
        Query<NBALeagueStatsValue> query = nBALeagueStatsType_ValuesQuery.forCurrentThread();
        query.setParameter(0, leagueStatsTypeId);
        return query.list();
    }
    /**
     * SQL text of the joined select, built on first use and reused afterwards.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // The column order here is the value columns under alias T, then Player's under T0,
            // then Team's under T1. loadCurrentDeep reads them in exactly that order, so a change
            // here must be matched there.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getPlayerDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTeamDao().getAllColumns());
            builder.append(" FROM NBALEAGUE_STATS_VALUE T");
            // LEFT JOIN keeps value rows whose PLAYER_ID or TEAM_ID is NULL or has no match; the
            // joined columns then come back NULL.
            builder.append(" LEFT JOIN PLAYER T0 ON T.\"PLAYER_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN TEAM T1 ON T.\"TEAM_ID\"=T1.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append their clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected NBALeagueStatsValue loadCurrentDeep(Cursor cursor, boolean lock) {
        NBALeagueStatsValue entity = loadCurrent(cursor, 0, lock);
        // Example: the value table has 5 columns, so Player's block starts at cursor index 5; if
        // Player has N columns, Team's block starts at 5 + N.
        int offset = getAllColumns().length;

        Player player = loadCurrentOther(daoSession.getPlayerDao(), cursor, offset);
        // setPlayer also overwrites playerId with the loaded player's id and marks it resolved, so
        // getPlayer will not query again. If loadCurrentOther returns null, playerId becomes null
        // as well.
        entity.setPlayer(player);
        offset += daoSession.getPlayerDao().getAllColumns().length;

        Team team = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setTeam(team);

        return entity;    
    }

    public NBALeagueStatsValue loadDeep(Long key) {
        // The WHERE clause below binds a single key value, so it relies on a one-column primary
        // key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends a T."_id"=? condition; the key is passed in its string form through rawQuery's
        // argument array.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row returns null. A second row throws, because a primary-key lookup must match
            // exactly one row.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because no identity-scope lock is held on this path, unlike the
            // loop in loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closes the cursor on every exit, including the null return and the exception above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new NBALeagueStatsValue objects. */
    public List<NBALeagueStatsValue> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // Presized to the row count; an empty cursor skips the loop and this empty list is
        // returned.
        List<NBALeagueStatsValue> list = new ArrayList<NBALeagueStatsValue>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Locks the identity scope once for the whole batch and reserves room for every
                // row, instead of locking row by row; the finally block releases the lock even if
                // reading a row throws.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // lock is false because the identity-scope lock is already held above.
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
     * Takes ownership of the cursor and closes it whether loading succeeds or throws.
     */
    protected List<NBALeagueStatsValue> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<NBALeagueStatsValue> queryDeep(String where, String... selectionArg) {
        // The where text is appended straight after the select, which ends in a space. It must
        // supply its own keyword and use the aliases T, T0 and T1, for example "WHERE
        // T.\"TEAM_ID\"=?" with one argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
