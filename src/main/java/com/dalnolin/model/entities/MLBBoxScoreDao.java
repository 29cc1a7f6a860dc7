/*
 * Maps MLBBoxScore to the MLBBOX_SCORE table. It also adds deep loading, which reads a box score
 * together with its match, player and team in one joined query. The single-table part keeps one
 * column order everywhere: Properties ordinals, CREATE TABLE columns, bind indices (ordinal + 1)
 * and cursor offsets. getSelectDeep builds a cached SELECT that lists this table's columns first,
 * then those of MLBMatch, Player and Team. loadCurrentDeep walks each row in that same order and
 * sets the relations, so the entity's getters need no further lookup. The deep path reads the
 * other DAOs from daoSession, so it needs the DAO built with a DaoSession.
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
 * DAO for table "MLBBOX_SCORE".
 */
public class MLBBoxScoreDao extends AbstractDao<MLBBoxScore, Long> {

    public static final String TABLENAME = "MLBBOX_SCORE";

    /**
     * Properties of entity MLBBoxScore.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and cursor row; Id is the single
         * primary key, "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MatchId = new Property(1, Long.class, "matchId", false, "MATCH_ID");
        public final static Property PlayerId = new Property(2, Long.class, "playerId", false, "PLAYER_ID");
        public final static Property TeamId = new Property(3, Long.class, "teamId", false, "TEAM_ID");
        public final static Property PlayerType = new Property(4, String.class, "playerType", false, "PLAYER_TYPE");
        public final static Property Sequence = new Property(5, int.class, "sequence", false, "SEQUENCE");
        public final static Property Pitches = new Property(6, int.class, "pitches", false, "PITCHES");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        /**
         * Boolean.class, not boolean.class, because STARTER is nullable.
         */
        public final static Property Starter = new Property(8, Boolean.class, "starter", false, "STARTER");
    }

    /**
     * Null when the one-argument constructor is used. attachEntity then leaves entities detached,
     * and the deep methods cannot reach the other DAOs.
     */
    private DaoSession daoSession;

    public MLBBoxScoreDao(DaoConfig config) {
        super(config);
    }
    
    public MLBBoxScoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three id columns are plain nullable INTEGERs with no foreign-key clause. A box score
        // can therefore point at a match, player or team row that does not exist, which the deep
        // query's LEFT JOINs tolerate.
        db.execSQL("CREATE TABLE " + constraint + "\"MLBBOX_SCORE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATCH_ID\" INTEGER," + // 1: matchId
                "\"PLAYER_ID\" INTEGER," + // 2: playerId
                "\"TEAM_ID\" INTEGER," + // 3: teamId
                "\"PLAYER_TYPE\" TEXT," + // 4: playerType
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 5: sequence
                "\"PITCHES\" INTEGER NOT NULL ," + // 6: pitches
                "\"NAME\" TEXT," + // 7: name
                "\"STARTER\" INTEGER);"); // 8: starter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MLBBOX_SCORE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MLBBoxScore entity) {
        // Clearing first means any field skipped for being null is bound as NULL, not left over
        // from an earlier bind on the same statement.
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
 
        String playerType = entity.getPlayerType();
        if (playerType != null) {
            stmt.bindString(5, playerType);
        }
        // sequence and pitches are primitives with NOT NULL columns, so they are always bound, 0
        // included.
        stmt.bindLong(6, entity.getSequence());
        stmt.bindLong(7, entity.getPitches());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        Boolean starter = entity.getStarter();
        if (starter != null) {
            // A Boolean is bound as 1 or 0 only when it is non-null; null leaves the parameter
            // NULL after clearBindings.
            stmt.bindLong(9, starter ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MLBBoxScore entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement. The two
        // bodies must stay identical.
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
 
        String playerType = entity.getPlayerType();
        if (playerType != null) {
            stmt.bindString(5, playerType);
        }
        stmt.bindLong(6, entity.getSequence());
        stmt.bindLong(7, entity.getPitches());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        Boolean starter = entity.getStarter();
        if (starter != null) {
            stmt.bindLong(9, starter ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(MLBBoxScore entity) {
        super.attachEntity(entity);
        // Giving the entity the session is what lets its lazy getters and active methods work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is "_id". A nonzero offset reads the key from a later slice of a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MLBBoxScore readEntity(Cursor cursor, int offset) {
        // NULL columns map to null fields. STARTER keeps its three states: NULL gives null, 0
        // gives false, and any nonzero value gives true.
        MLBBoxScore entity = new MLBBoxScore(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // matchId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // playerId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // teamId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // playerType
            cursor.getInt(offset + 5), // sequence
            cursor.getInt(offset + 6), // pitches
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // starter
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MLBBoxScore entity, int offset) {
        // Fills an existing instance field by field, so values from its previous row do not
        // survive.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMatchId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPlayerId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTeamId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPlayerType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSequence(cursor.getInt(offset + 5));
        entity.setPitches(cursor.getInt(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStarter(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MLBBoxScore entity, long rowId) {
        // The SQLite rowid equals "_id" here. For example, rowId 42 becomes id 42 on the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MLBBoxScore entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MLBBoxScore entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The deep SELECT text, built once per DAO instance and reused by loadDeep and queryDeep.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        // Built on first use only. Later calls return the same string, so a change to the other
        // DAOs' columns at runtime would not be picked up.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getMLBMatchDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getPlayerDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getTeamDao().getAllColumns());
            // The LEFT JOINs keep a box score row even when its match, player or team id is NULL
            // or points at no row. The joined columns then come back as NULL.
            builder.append(" FROM MLBBOX_SCORE T");
            builder.append(" LEFT JOIN MLBMATCH T0 ON T.\"MATCH_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN PLAYER T1 ON T.\"PLAYER_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN TEAM T2 ON T.\"TEAM_ID\"=T2.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MLBBoxScore loadCurrentDeep(Cursor cursor, boolean lock) {
        // This table's columns sit at offset 0. The lock flag is passed through from the caller.
        MLBBoxScore entity = loadCurrent(cursor, 0, lock);
        // Example: the own table has 9 columns, so the match columns start at position 9. Each
        // later slice starts after the previous DAO's column count.
        int offset = getAllColumns().length;

        MLBMatch match = loadCurrentOther(daoSession.getMLBMatchDao(), cursor, offset);
        // setMatch also records the resolved key, so a later getMatch returns this object without
        // another query.
        entity.setMatch(match);
        offset += daoSession.getMLBMatchDao().getAllColumns().length;

        Player player = loadCurrentOther(daoSession.getPlayerDao(), cursor, offset);
        entity.setPlayer(player);
        offset += daoSession.getPlayerDao().getAllColumns().length;

        Team team = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setTeam(team);

        return entity;    
    }

    public MLBBoxScore loadDeep(Long key) {
        // Deep loading by key assumes a single-column primary key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds the condition T."_id"=?. The key is then passed as a string argument to fill that
        // placeholder.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null. More than one row throws IllegalStateException. Since every join
            // is on a primary key, a single box score should match at most one row.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because no identity-scope lock is held on this path, unlike the
            // batch loop.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MLBBoxScore objects. */
    public List<MLBBoxScore> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized from the row count up front; the same count is used to reserve room in
        // the identity scope.
        int count = cursor.getCount();
        List<MLBBoxScore> list = new ArrayList<MLBBoxScore>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch, which is why each row is
            // loaded with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // An empty cursor returns an empty list without taking the lock. This method never closes
        // the cursor; loadDeepAllAndCloseCursor does.
        return list;
    }
    
    protected List<MLBBoxScore> loadDeepAllAndCloseCursor(Cursor cursor) {
        // Closes the cursor even if loading fails partway.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MLBBoxScore> queryDeep(String where, String... selectionArg) {
        // where is appended as written after the deep SELECT. It must be a full clause such as
        // "WHERE T.\"MATCH_ID\"=?", using the aliases T, T0, T1 and T2. selectionArg values fill
        // the ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
