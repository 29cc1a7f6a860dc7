/*
 * Maps MLBSeriesGame objects to rows of the MLBSERIES_GAME table on top of greenDAO's AbstractDao,
 * which runs inserts, loads and updates and calls back into the overrides here. bindValues writes
 * an entity's fields into statement slots 1 to 8, and readEntity reads them back from cursor
 * columns offset+0 to offset+7. Both must follow the Properties ordinals and the column order in
 * createTable. The deep methods join the series row and the home and away Team rows in one SELECT,
 * then split the combined cursor row by column counts. The DaoSession given at construction
 * supplies the other DAOs and is handed to each attached entity.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.DateTimePropertyConverter;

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
import org.joda.time.DateTime;

/**
 * DAO for table "MLBSERIES_GAME".
 */
public class MLBSeriesGameDao extends AbstractDao<MLBSeriesGame, Long> {

    public static final String TABLENAME = "MLBSERIES_GAME";

    /**
     * Properties of entity MLBSeriesGame.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is also its cursor column offset
         * and one less than its bind slot; Id is the primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SportRadarId = new Property(1, String.class, "sportRadarId", false, "SPORT_RADAR_ID");
        public final static Property SeriesId = new Property(2, Long.class, "seriesId", false, "SERIES_ID");
        public final static Property HomeTeamId = new Property(3, Long.class, "homeTeamId", false, "HOME_TEAM_ID");
        public final static Property AwayTeamId = new Property(4, Long.class, "awayTeamId", false, "AWAY_TEAM_ID");
        public final static Property HomePoints = new Property(5, Integer.class, "homePoints", false, "HOME_POINTS");
        public final static Property AwayPoints = new Property(6, Integer.class, "awayPoints", false, "AWAY_POINTS");
        /**
         * Declared as Long, not DateTime, because the column holds the value
         * DateTimePropertyConverter produces; query conditions on this property must use that Long
         * form.
         */
        public final static Property DateTime = new Property(7, Long.class, "dateTime", false, "DATE_TIME");
    }

    /**
     * Used in both directions: by bindValues to turn DateTime into a Long, and by readEntity to
     * turn the Long back into a DateTime.
     */
    private final DateTimePropertyConverter dateTimeConverter = new DateTimePropertyConverter();

    /**
     * Set only by the two-argument constructor; attachEntity, the deep loads and the SELECT
     * builder all read other DAOs or the session from this field.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call of _queryMLBPlayoffSeries_Matches and reused after that; the null
     * check and build run under this DAO's monitor.
     */
    private Query<MLBSeriesGame> mLBPlayoffSeries_MatchesQuery;

    public MLBSeriesGameDao(DaoConfig config) {
        super(config);
    }
    
    public MLBSeriesGameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the row id; every other column accepts
        // NULL, which is how null entity fields are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"MLBSERIES_GAME\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SPORT_RADAR_ID\" TEXT," + // 1: sportRadarId
                "\"SERIES_ID\" INTEGER," + // 2: seriesId
                "\"HOME_TEAM_ID\" INTEGER," + // 3: homeTeamId
                "\"AWAY_TEAM_ID\" INTEGER," + // 4: awayTeamId
                "\"HOME_POINTS\" INTEGER," + // 5: homePoints
                "\"AWAY_POINTS\" INTEGER," + // 6: awayPoints
                "\"DATE_TIME\" INTEGER);"); // 7: dateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MLBSERIES_GAME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MLBSeriesGame entity) {
        // Clearing first leaves every slot NULL, so a null field just skips its bind and is
        // written as NULL instead of keeping a value from an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slots are 1-based: slot n carries the Property with ordinal n-1. A null id leaves
            // slot 1 NULL, and SQLite then assigns the key on insert.
            stmt.bindLong(1, id);
        }
 
        String sportRadarId = entity.getSportRadarId();
        if (sportRadarId != null) {
            stmt.bindString(2, sportRadarId);
        }
 
        Long seriesId = entity.getSeriesId();
        if (seriesId != null) {
            stmt.bindLong(3, seriesId);
        }
 
        Long homeTeamId = entity.getHomeTeamId();
        if (homeTeamId != null) {
            stmt.bindLong(4, homeTeamId);
        }
 
        Long awayTeamId = entity.getAwayTeamId();
        if (awayTeamId != null) {
            stmt.bindLong(5, awayTeamId);
        }
 
        Integer homePoints = entity.getHomePoints();
        if (homePoints != null) {
            stmt.bindLong(6, homePoints);
        }
 
        Integer awayPoints = entity.getAwayPoints();
        if (awayPoints != null) {
            stmt.bindLong(7, awayPoints);
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            // DateTime is stored as the Long returned by the converter; readEntity applies the
            // reverse conversion.
            stmt.bindLong(8, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MLBSeriesGame entity) {
        // Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement; a
        // column change has to be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sportRadarId = entity.getSportRadarId();
        if (sportRadarId != null) {
            stmt.bindString(2, sportRadarId);
        }
 
        Long seriesId = entity.getSeriesId();
        if (seriesId != null) {
            stmt.bindLong(3, seriesId);
        }
 
        Long homeTeamId = entity.getHomeTeamId();
        if (homeTeamId != null) {
            stmt.bindLong(4, homeTeamId);
        }
 
        Long awayTeamId = entity.getAwayTeamId();
        if (awayTeamId != null) {
            stmt.bindLong(5, awayTeamId);
        }
 
        Integer homePoints = entity.getHomePoints();
        if (homePoints != null) {
            stmt.bindLong(6, homePoints);
        }
 
        Integer awayPoints = entity.getAwayPoints();
        if (awayPoints != null) {
            stmt.bindLong(7, awayPoints);
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindLong(8, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
    }

    @Override
    protected final void attachEntity(MLBSeriesGame entity) {
        super.attachEntity(entity);
        // Gives the entity the session after the base class attaches it, so it can resolve its
        // relations and run its own operations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at the start of this entity's block, offset+0; a NULL there
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MLBSeriesGame readEntity(Cursor cursor, int offset) {
        // offset is where this entity's eight columns begin in the row: 0 for a plain load,
        // further right in a joined row. Each NULL column becomes a null field.
        MLBSeriesGame entity = new MLBSeriesGame(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sportRadarId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // seriesId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // homeTeamId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // awayTeamId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // homePoints
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // awayPoints
            cursor.isNull(offset + 7) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 7)) // dateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MLBSeriesGame entity, int offset) {
        // Refills an existing object in place, for example on refresh, with the same column order
        // as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSportRadarId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSeriesId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setHomeTeamId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAwayTeamId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setHomePoints(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAwayPoints(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDateTime(cursor.isNull(offset + 7) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 7)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MLBSeriesGame entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id returned by the insert is the new key;
        // writing it back gives the entity its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MLBSeriesGame entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MLBSeriesGame entity) {
        // A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "matches" to-many relationship of MLBPlayoffSeries. */
    public List<MLBSeriesGame> _queryMLBPlayoffSeries_Matches(Long seriesId) {
        // Only building the shared query is synchronized; without it, two threads arriving first
        // could both build and assign it.
        synchronized (this) {
            if (mLBPlayoffSeries_MatchesQuery == null) {
                QueryBuilder<MLBSeriesGame> queryBuilder = queryBuilder();
                // eq(null) creates a placeholder parameter at index 0; each call fills it below
                // with the real series id.
                queryBuilder.where(Properties.SeriesId.eq(null));
                mLBPlayoffSeries_MatchesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy of the query, so setting the parameter
        // does not change a copy another thread is using.
        Query<MLBSeriesGame> query = mLBPlayoffSeries_MatchesQuery.forCurrentThread();
        query.setParameter(0, seriesId);
        return query.list();
    }
    private String selectDeep;
    
    /**
     * Built once and cached. Columns come in the order T (this table), T0 (series), T1 (home
     * team), T2 (away team), and loadCurrentDeep walks its offsets in that same order.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getMLBPlayoffSeriesDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTeamDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getTeamDao().getAllColumns());
            builder.append(" FROM MLBSERIES_GAME T");
            // LEFT JOINs keep a game whose SERIES_ID, HOME_TEAM_ID or AWAY_TEAM_ID has no matching
            // row; that part of the result row is then all NULL.
            builder.append(" LEFT JOIN MLBPLAYOFF_SERIES T0 ON T.\"SERIES_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN TEAM T1 ON T.\"HOME_TEAM_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN TEAM T2 ON T.\"AWAY_TEAM_ID\"=T2.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append their WHERE text directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MLBSeriesGame loadCurrentDeep(Cursor cursor, boolean lock) {
        // This game's own columns come first, at offset 0; with its eight columns, the series
        // block starts at offset 8.
        MLBSeriesGame entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        MLBPlayoffSeries series = loadCurrentOther(daoSession.getMLBPlayoffSeriesDao(), cursor, offset);
        entity.setSeries(series);
        // Steps past the series columns. If the series table has s columns, the home team starts
        // at 8 + s and the away team at 8 + s + the Team column count.
        offset += daoSession.getMLBPlayoffSeriesDao().getAllColumns().length;

        Team homeTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setHomeTeam(homeTeam);
        // Both team blocks come from TeamDao, so the same column count separates the home block
        // from the away block.
        offset += daoSession.getTeamDao().getAllColumns().length;

        Team awayTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setAwayTeam(awayTeam);

        return entity;    
    }

    public MLBSeriesGame loadDeep(Long key) {
        // A deep load by key needs a single-column primary key, and assertSinglePk checks this
        // before any SQL is built.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the equality test on T's primary key with a ? placeholder, which keyArray fills
        // below.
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
            // lock is true here because, unlike loadAllDeepFromCursor, no identity scope lock is
            // held around this single row.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closes the cursor on every path, including the early null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MLBSeriesGame objects. */
    public List<MLBSeriesGame> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count; an empty cursor returns an empty list without
        // touching the identity scope.
        int count = cursor.getCount();
        List<MLBSeriesGame> list = new ArrayList<MLBSeriesGame>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and room is reserved for count
            // entries, so each loadCurrentDeep call passes lock false. The finally block releases
            // the lock even if a row fails.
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
     * Closes the cursor whether loading succeeds or throws.
     */
    protected List<MLBSeriesGame> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MLBSeriesGame> queryDeep(String where, String... selectionArg) {
        // where is appended right after the joins and the trailing space, so it must start with a
        // clause keyword such as WHERE and use the T, T0, T1, T2 aliases; selectionArg fills its ?
        // placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
