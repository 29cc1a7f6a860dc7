/*
 * Maps MLBScore entities to the MLBSCORE table, keyed by a Long _id; it is the DAO that MLBScore's
 * delete, update and refresh delegate to. bindValues fills statements and readEntity reads rows
 * back from a given column offset. The id and MATCH_ID may be NULL, while the quarter and both
 * team values are NOT NULL ints. The deep loaders run one SELECT that LEFT JOINs MLBMATCH on
 * MATCH_ID and pass the joined columns to the match DAO, so each score comes back with its match
 * already set.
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
 * DAO for table "MLBSCORE".
 */
public class MLBScoreDao extends AbstractDao<MLBScore, Long> {

    public static final String TABLENAME = "MLBSCORE";

    /**
     * Properties of entity MLBScore.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MatchId = new Property(1, Long.class, "matchId", false, "MATCH_ID");
        /**
         * Ordinals 0 to 4 give the cursor column order and, plus one, the bind index in
         * statements.
         */
        public final static Property Quarter = new Property(2, int.class, "quarter", false, "QUARTER");
        public final static Property HomeTeamValue = new Property(3, int.class, "homeTeamValue", false, "HOME_TEAM_VALUE");
        public final static Property AwayTeamValue = new Property(4, int.class, "awayTeamValue", false, "AWAY_TEAM_VALUE");
    }

    /**
     * Only the two-argument constructor sets this; the deep loaders and attachEntity depend on it
     * being non-null.
     */
    private DaoSession daoSession;

    public MLBScoreDao(DaoConfig config) {
        super(config);
    }
    
    public MLBScoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three NOT NULL columns line up with the entity's primitive int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"MLBSCORE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATCH_ID\" INTEGER," + // 1: matchId
                "\"QUARTER\" INTEGER NOT NULL ," + // 2: quarter
                "\"HOME_TEAM_VALUE\" INTEGER NOT NULL ," + // 3: homeTeamValue
                "\"AWAY_TEAM_VALUE\" INTEGER NOT NULL );"); // 4: awayTeamValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MLBSCORE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MLBScore entity) {
        // Clearing first keeps a null id or matchId from inheriting a value bound for an earlier
        // entity. A null id stays unbound, so SQLite assigns the key on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindLong(2, matchId);
        }
        // The int fields are bound unconditionally because they can never be null.
        stmt.bindLong(3, entity.getQuarter());
        stmt.bindLong(4, entity.getHomeTeamValue());
        stmt.bindLong(5, entity.getAwayTeamValue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MLBScore entity) {
        // Mirrors the DatabaseStatement overload above; keep both in step when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindLong(2, matchId);
        }
        stmt.bindLong(3, entity.getQuarter());
        stmt.bindLong(4, entity.getHomeTeamValue());
        stmt.bindLong(5, entity.getAwayTeamValue());
    }

    @Override
    protected final void attachEntity(MLBScore entity) {
        super.attachEntity(entity);
        // Attaching the session gives the entity the session and DAO that its match lookup and its
        // delete, update and refresh use.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MLBScore readEntity(Cursor cursor, int offset) {
        // Only the two Long columns are null-checked; the NOT NULL int columns are read directly.
        MLBScore entity = new MLBScore(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // matchId
            cursor.getInt(offset + 2), // quarter
            cursor.getInt(offset + 3), // homeTeamValue
            cursor.getInt(offset + 4) // awayTeamValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MLBScore entity, int offset) {
        // Fills an existing instance in place, using the same column order as the
        // constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMatchId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setQuarter(cursor.getInt(offset + 2));
        entity.setHomeTeamValue(cursor.getInt(offset + 3));
        entity.setAwayTeamValue(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MLBScore entity, long rowId) {
        // Stores the row id from the insert into the entity, so it now has a key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MLBScore entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MLBScore entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    private String selectDeep;
    
    protected String getSelectDeep() {
        // The SELECT has two column blocks: MLBSCORE under T from column 0, then MLBMATCH under
        // T0. Because of the LEFT JOIN, a score still appears when no match row matches its
        // MATCH_ID.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getMLBMatchDao().getAllColumns());
            builder.append(" FROM MLBSCORE T");
            builder.append(" LEFT JOIN MLBMATCH T0 ON T.\"MATCH_ID\"=T0.\"_id\"");
            // The trailing space lets a caller append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MLBScore loadCurrentDeep(Cursor cursor, boolean lock) {
        MLBScore entity = loadCurrent(cursor, 0, lock);
        // The score takes columns 0 to 4, so the match block starts at offset 5.
        int offset = getAllColumns().length;

        MLBMatch MLBMatch = loadCurrentOther(daoSession.getMLBMatchDao(), cursor, offset);
        // When a match was loaded, setMLBMatch records its id as the resolved key, so getMLBMatch
        // can return it without another query.
        entity.setMLBMatch(MLBMatch);

        return entity;    
    }

    public MLBScore loadDeep(Long key) {
        // Deep loading by key works only for a single-column primary key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key goes to the query as a string selection argument for the placeholder on T's key
        // column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // If one key matches more than one row, this raises an error instead of picking
                // one of the rows.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because this path holds no identity-scope lock, unlike
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MLBScore objects. */
    public List<MLBScore> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<MLBScore> list = new ArrayList<MLBScore>(count);
        
        // An empty cursor returns an empty list without locking the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole loop and sized for count entries, so each
                // row is loaded with lock set to false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if loading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<MLBScore> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MLBScore> queryDeep(String where, String... selectionArg) {
        // where is appended to the deep SELECT exactly as given, so it must bring its own keyword,
        // such as WHERE, and use ? for each selectionArg value.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
