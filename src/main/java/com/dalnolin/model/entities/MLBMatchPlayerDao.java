/*
 * Maps MLBMatchPlayer entities to and from the MLBMATCH_PLAYER table for greenDAO. bindValues
 * writes the eleven fields into insert and update statements and readEntity rebuilds them from
 * cursor rows, both following the column order fixed by Properties and createTable. The three
 * foreign keys are nullable and are bound or read with null checks, while the stats columns are
 * primitive and NOT NULL. Deep loads join the player and team rows in one SELECT, then slice each
 * cursor row into per-DAO column blocks so the related objects are set on the entity without a
 * second query.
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

/**
 * DAO for table "MLBMATCH_PLAYER".
 */
public class MLBMatchPlayerDao extends AbstractDao<MLBMatchPlayer, Long> {

    public static final String TABLENAME = "MLBMATCH_PLAYER";

    /**
     * Properties of entity MLBMatchPlayer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the 0-based cursor offset and the bind index is the ordinal plus one, so
         * Saves, ordinal 10, is bound at 11 and read at offset + 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MatchId = new Property(1, Long.class, "matchId", false, "MATCH_ID");
        public final static Property PlayerId = new Property(2, Long.class, "playerId", false, "PLAYER_ID");
        public final static Property TeamId = new Property(3, Long.class, "teamId", false, "TEAM_ID");
        public final static Property Avg = new Property(4, float.class, "avg", false, "AVG");
        public final static Property Era = new Property(5, float.class, "era", false, "ERA");
        public final static Property Bats = new Property(6, int.class, "bats", false, "BATS");
        public final static Property Hits = new Property(7, int.class, "hits", false, "HITS");
        public final static Property Wins = new Property(8, int.class, "wins", false, "WINS");
        public final static Property Loses = new Property(9, int.class, "loses", false, "LOSES");
        public final static Property Saves = new Property(10, int.class, "saves", false, "SAVES");
    }

    /**
     * Null when the config-only constructor is used; attachEntity and the deep-load methods depend
     * on it.
     */
    private DaoSession daoSession;

    public MLBMatchPlayerDao(DaoConfig config) {
        super(config);
    }
    
    public MLBMatchPlayerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call a no-op when the table already exists, instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MLBMATCH_PLAYER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATCH_ID\" INTEGER," + // 1: matchId
                "\"PLAYER_ID\" INTEGER," + // 2: playerId
                "\"TEAM_ID\" INTEGER," + // 3: teamId
                "\"AVG\" REAL NOT NULL ," + // 4: avg
                "\"ERA\" REAL NOT NULL ," + // 5: era
                "\"BATS\" INTEGER NOT NULL ," + // 6: bats
                "\"HITS\" INTEGER NOT NULL ," + // 7: hits
                "\"WINS\" INTEGER NOT NULL ," + // 8: wins
                "\"LOSES\" INTEGER NOT NULL ," + // 9: loses
                "\"SAVES\" INTEGER NOT NULL );"); // 10: saves
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MLBMATCH_PLAYER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MLBMatchPlayer entity) {
        // The statement is reused, so clearing it keeps a previous entity's key out of a slot
        // whose field is now null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An unbound null id lets SQLite assign the rowid for the AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }
 
        Long matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindLong(2, matchId);
        }
 
        Long playerId = entity.getPlayerId();
        if (playerId != null) {
            stmt.bindLong(3, playerId);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(4, teamId);
        }
        // The primitive stats are bound unconditionally, floats as doubles and ints as longs,
        // matching the NOT NULL REAL and INTEGER columns.
        stmt.bindDouble(5, entity.getAvg());
        stmt.bindDouble(6, entity.getEra());
        stmt.bindLong(7, entity.getBats());
        stmt.bindLong(8, entity.getHits());
        stmt.bindLong(9, entity.getWins());
        stmt.bindLong(10, entity.getLoses());
        stmt.bindLong(11, entity.getSaves());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MLBMatchPlayer entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must stay in
        // step with the column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindLong(2, matchId);
        }
 
        Long playerId = entity.getPlayerId();
        if (playerId != null) {
            stmt.bindLong(3, playerId);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(4, teamId);
        }
        stmt.bindDouble(5, entity.getAvg());
        stmt.bindDouble(6, entity.getEra());
        stmt.bindLong(7, entity.getBats());
        stmt.bindLong(8, entity.getHits());
        stmt.bindLong(9, entity.getWins());
        stmt.bindLong(10, entity.getLoses());
        stmt.bindLong(11, entity.getSaves());
    }

    @Override
    protected final void attachEntity(MLBMatchPlayer entity) {
        super.attachEntity(entity);
        // Without the session, the entity's lazy getPlayer and getTeam and its delete, update and
        // refresh throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the start of this entity's column block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MLBMatchPlayer readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; only the three foreign keys and the id are null-checked,
        // while the stats are read directly as primitives.
        MLBMatchPlayer entity = new MLBMatchPlayer(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // matchId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // playerId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // teamId
            cursor.getFloat(offset + 4), // avg
            cursor.getFloat(offset + 5), // era
            cursor.getInt(offset + 6), // bats
            cursor.getInt(offset + 7), // hits
            cursor.getInt(offset + 8), // wins
            cursor.getInt(offset + 9), // loses
            cursor.getInt(offset + 10) // saves
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MLBMatchPlayer entity, int offset) {
        // Refreshes an existing instance in place from the same offsets used by the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMatchId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPlayerId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTeamId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAvg(cursor.getFloat(offset + 4));
        entity.setEra(cursor.getFloat(offset + 5));
        entity.setBats(cursor.getInt(offset + 6));
        entity.setHits(cursor.getInt(offset + 7));
        entity.setWins(cursor.getInt(offset + 8));
        entity.setLoses(cursor.getInt(offset + 9));
        entity.setSaves(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MLBMatchPlayer entity, long rowId) {
        // Stores the new row's rowid in the entity, so one inserted with a null id carries its
        // generated key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MLBMatchPlayer entity) {
        // Returns null for a null entity; hasKey, in contrast, needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MLBMatchPlayer entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    private String selectDeep;
    
    protected String getSelectDeep() {
        // Built once and cached; it needs daoSession for the joined DAOs' column lists, and its
        // column order T, T0 for player and T1 for team is the order loadCurrentDeep reads.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getPlayerDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTeamDao().getAllColumns());
            // LEFT JOIN keeps a match-player row even when its player or team row is missing;
            // those columns then come back NULL.
            builder.append(" FROM MLBMATCH_PLAYER T");
            builder.append(" LEFT JOIN PLAYER T0 ON T.\"PLAYER_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN TEAM T1 ON T.\"TEAM_ID\"=T1.\"_id\"");
            // The trailing space lets "WHERE ..." be appended directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MLBMatchPlayer loadCurrentDeep(Cursor cursor, boolean lock) {
        // This entity's eleven columns occupy offsets 0 to 10, so the player block starts at 11
        // and the team block starts at 11 plus the player DAO's column count.
        MLBMatchPlayer entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        Player player = loadCurrentOther(daoSession.getPlayerDao(), cursor, offset);
        // setPlayer also rewrites playerId from the loaded player and marks it resolved, so a
        // later getPlayer does not query again.
        entity.setPlayer(player);
        offset += daoSession.getPlayerDao().getAllColumns().length;

        Team team = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setTeam(team);

        return entity;    
    }

    public MLBMatchPlayer loadDeep(Long key) {
        // Makes sure there is exactly one primary key column, which the single bound key string
        // assumes.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds T's primary key equal to a ? placeholder, which is filled with key.toString().
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows gives null, and more than one row raises IllegalStateException with the
            // row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because no outer identity-scope lock is held for this single row.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MLBMatchPlayer objects. */
    public List<MLBMatchPlayer> loadAllDeepFromCursor(Cursor cursor) {
        // The cursor is not closed here; an empty cursor returns an empty list and never locks the
        // identity scope.
        int count = cursor.getCount();
        List<MLBMatchPlayer> list = new ArrayList<MLBMatchPlayer>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Locks the identity scope once for the batch and presizes it, which is why each
                // row is loaded with lock false.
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
    
    protected List<MLBMatchPlayer> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closes the cursor even when loading a row throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MLBMatchPlayer> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the cached prefix, so it must start with its own WHERE
        // and use the aliases T, T0 and T1; selectionArg fills its ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
