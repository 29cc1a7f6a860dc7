/*
 * Maps NBAMatchUp entities to and from the NBAMATCH_UP table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues methods write an entity's fields
 * into insert and update statements, and readKey and readEntity rebuild entities from cursor rows
 * in the same six-column order. After an insert, the database row id is written back into the
 * entity, and attached entities receive the DaoSession. The deep-loading methods join each row to
 * its NBAMATCH row through MATCH_ID, read both column blocks from one cursor and set the loaded
 * NBAMatch on the entity.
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
 * DAO for table "NBAMATCH_UP".
 */
public class NBAMatchUpDao extends AbstractDao<NBAMatchUp, Long> {

    public static final String TABLENAME = "NBAMATCH_UP";

    /**
     * Properties of entity NBAMatchUp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0-5 give each column's cursor position relative to a row's offset and match the
         * order used by createTable, bindValues and readEntity; only Id is the primary key, mapped
         * to SQLite's _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MatchId = new Property(1, Long.class, "matchId", false, "MATCH_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        /**
         * Rating is the only primitive property, so it can never be null: its column is NOT NULL
         * and readEntity reads it without an isNull check.
         */
        public final static Property Rating = new Property(3, int.class, "rating", false, "RATING");
        public final static Property HomeTeamValue = new Property(4, Float.class, "homeTeamValue", false, "HOME_TEAM_VALUE");
        public final static Property AwayTeamValue = new Property(5, Float.class, "awayTeamValue", false, "AWAY_TEAM_VALUE");
    }

    /**
     * Set only by the two-argument constructor; attachEntity hands it to entities, and the
     * deep-loading methods use it to reach the NBAMatch DAO and its columns.
     */
    private DaoSession daoSession;

    public NBAMatchUpDao(DaoConfig config) {
        super(config);
    }
    
    public NBAMatchUpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "NBAMATCH_UP", so
        // calling it against an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NBAMATCH_UP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATCH_ID\" INTEGER," + // 1: matchId
                "\"TYPE\" TEXT," + // 2: type
                "\"RATING\" INTEGER NOT NULL ," + // 3: rating
                "\"HOME_TEAM_VALUE\" REAL," + // 4: homeTeamValue
                "\"AWAY_TEAM_VALUE\" REAL);"); // 5: awayTeamValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NBAMATCH_UP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NBAMatchUp entity) {
        // Statements may be reused across entities, so bindings are cleared first; a null field is
        // then simply left unbound and stored as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Property ordinal: ordinal 0 (id) binds at 1
            // and ordinal 5 (awayTeamValue) binds at 6.
            stmt.bindLong(1, id);
        }
 
        Long matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindLong(2, matchId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        stmt.bindLong(4, entity.getRating());
 
        Float homeTeamValue = entity.getHomeTeamValue();
        if (homeTeamValue != null) {
            // The Float is widened to double for binding and lands in the REAL column.
            stmt.bindDouble(5, homeTeamValue);
        }
 
        Float awayTeamValue = entity.getAwayTeamValue();
        if (awayTeamValue != null) {
            stmt.bindDouble(6, awayTeamValue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NBAMatchUp entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindLong(2, matchId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        stmt.bindLong(4, entity.getRating());
 
        Float homeTeamValue = entity.getHomeTeamValue();
        if (homeTeamValue != null) {
            stmt.bindDouble(5, homeTeamValue);
        }
 
        Float awayTeamValue = entity.getAwayTeamValue();
        if (awayTeamValue != null) {
            stmt.bindDouble(6, awayTeamValue);
        }
    }

    @Override
    protected final void attachEntity(NBAMatchUp entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, it receives this DAO's session so it can
        // resolve its match relation and run its own operations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row block that starts at offset, so this works both for plain
        // rows and for this table's block inside a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NBAMatchUp readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order; nullable columns become null through isNull, while
        // rating uses getInt directly because its column is NOT NULL.
        NBAMatchUp entity = new NBAMatchUp(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // matchId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.getInt(offset + 3), // rating
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // homeTeamValue
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5) // awayTeamValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NBAMatchUp entity, int offset) {
        // Overwrites every field of an existing instance in place, for refreshing an entity rather
        // than creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMatchId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRating(cursor.getInt(offset + 3));
        entity.setHomeTeamValue(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setAwayTeamValue(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NBAMatchUp entity, long rowId) {
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so the row id SQLite assigned on insert is the
        // key; storing it lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NBAMatchUp entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NBAMatchUp entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    private String selectDeep;
    
    /**
     * Builds the joined SELECT once and caches it in selectDeep. This table's columns come first
     * under alias T, then NBAMatch's under T0, which is the layout loadCurrentDeep reads back. The
     * trailing space lets callers append a WHERE clause directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getNBAMatchDao().getAllColumns());
            builder.append(" FROM NBAMATCH_UP T");
            // LEFT JOIN keeps match-ups whose MATCH_ID is null or has no NBAMATCH row, so such
            // rows still load.
            builder.append(" LEFT JOIN NBAMATCH T0 ON T.\"MATCH_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected NBAMatchUp loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads this table's block starting at column 0; lock is true only when called for a
        // single row outside a held identity-scope lock.
        NBAMatchUp entity = loadCurrent(cursor, 0, lock);
        // The NBAMatch block starts right after this table's columns: with six columns here,
        // NBAMatch's first column is at cursor index 6.
        int offset = getAllColumns().length;

        NBAMatch match = loadCurrentOther(daoSession.getNBAMatchDao(), cursor, offset);
        entity.setMatch(match);

        return entity;    
    }

    public NBAMatchUp loadDeep(Long key) {
        // Requires a single-column primary key, since exactly one argument is bound below.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the T primary-key column compared to ?, so the key string below fills the one
        // placeholder; a key of 42 is passed as the argument "42".
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new NBAMatchUp objects. */
    public List<NBAMatchUp> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<NBAMatchUp> list = new ArrayList<NBAMatchUp>(count);
        
        // An empty cursor skips this block and returns an empty list.
        if (cursor.moveToFirst()) {
            // When an identity scope exists, it is locked once for the whole loop and sized for
            // count entries, so each row is read with lock false; the finally block releases it
            // even if reading a row throws.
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
     * Takes ownership of the cursor: it is closed once all rows are read or when reading fails.
     */
    protected List<NBAMatchUp> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<NBAMatchUp> queryDeep(String where, String... selectionArg) {
        // The where text is appended unchanged after the deep SELECT's trailing space, so it must
        // include the WHERE keyword itself, for example "WHERE T.RATING > ?" with one argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
