/*
 * Maps OlympicMatch objects to and from the OLYMPIC_MATCH SQLite table on top of greenDAO's
 * AbstractDao. Properties, createTable, bindValues and readEntity all rely on the same column
 * order 0 to 16. Bind positions are one higher because statement parameters start at 1. DateTime
 * and the status and type values pass through converter instances on the way in and out. The
 * deep-load methods build one SELECT that LEFT JOINs TEAM twice, so a match and both of its teams
 * come from a single cursor and are set on the entity without lazy lookups.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.DateTimePropertyConverter;
import com.dalnolin.model.converters.MatchStatusPropertyConverter;
import com.dalnolin.model.converters.MatchTypeConverter;
import com.dalnolin.model.property.MatchStatus;
import com.dalnolin.model.property.MatchType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.joda.time.DateTime;

/**
 * DAO for table "OLYMPIC_MATCH".
 */
public class OlympicMatchDao extends AbstractDao<OlympicMatch, Long> {

    public static final String TABLENAME = "OLYMPIC_MATCH";

    /**
     * Properties of entity OlympicMatch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column index that readEntity adds to its offset; the true flag
         * marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AwayTeamGameScore = new Property(1, Integer.class, "awayTeamGameScore", false, "AWAY_TEAM_GAME_SCORE");
        public final static Property BroadcastNetwork = new Property(2, String.class, "broadcastNetwork", false, "BROADCAST_NETWORK");
        public final static Property BroadcastSatellite = new Property(3, String.class, "broadcastSatellite", false, "BROADCAST_SATELLITE");
        /**
         * Declared as Long rather than DateTime because the column holds the long value the
         * converter produces.
         */
        public final static Property DateTime = new Property(4, Long.class, "dateTime", false, "DATE_TIME");
        public final static Property HomeTeamGameScore = new Property(5, Integer.class, "homeTeamGameScore", false, "HOME_TEAM_GAME_SCORE");
        public final static Property Quarter = new Property(6, Integer.class, "quarter", false, "QUARTER");
        public final static Property CommentsCount = new Property(7, int.class, "commentsCount", false, "COMMENTS_COUNT");
        public final static Property SportRadarId = new Property(8, String.class, "sportRadarId", false, "SPORT_RADAR_ID");
        /**
         * Status and Type are declared as String because the converters turn those values into
         * text for storage.
         */
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property Time = new Property(11, String.class, "time", false, "TIME");
        public final static Property VenueCoverUrl = new Property(12, String.class, "venueCoverUrl", false, "VENUE_COVER_URL");
        public final static Property HomeTeamId = new Property(13, Long.class, "homeTeamId", false, "HOME_TEAM_ID");
        public final static Property AwayTeamId = new Property(14, Long.class, "awayTeamId", false, "AWAY_TEAM_ID");
        public final static Property ClickerAwayLocalScore = new Property(15, long.class, "clickerAwayLocalScore", false, "CLICKER_AWAY_LOCAL_SCORE");
        public final static Property ClickerHomeLocalScore = new Property(16, long.class, "clickerHomeLocalScore", false, "CLICKER_HOME_LOCAL_SCORE");
    }

    /**
     * One converter of each kind per DAO instance, shared by both bindValues overloads and both
     * readEntity forms.
     */
    private final DateTimePropertyConverter dateTimeConverter = new DateTimePropertyConverter();
    private final MatchStatusPropertyConverter statusConverter = new MatchStatusPropertyConverter();
    private final MatchTypeConverter typeConverter = new MatchTypeConverter();

    /**
     * Set only by the two-argument constructor; attachEntity and the deep-load methods read it, so
     * deep loads need a DAO built with a session.
     */
    private DaoSession daoSession;

    public OlympicMatchDao(DaoConfig config) {
        super(config);
    }
    
    public OlympicMatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement, so with ifNotExists both statements
        // accept an existing table and index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties indexes and the bind and read positions; _id
        // is AUTOINCREMENT and the three primitive fields are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"OLYMPIC_MATCH\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AWAY_TEAM_GAME_SCORE\" INTEGER," + // 1: awayTeamGameScore
                "\"BROADCAST_NETWORK\" TEXT," + // 2: broadcastNetwork
                "\"BROADCAST_SATELLITE\" TEXT," + // 3: broadcastSatellite
                "\"DATE_TIME\" INTEGER," + // 4: dateTime
                "\"HOME_TEAM_GAME_SCORE\" INTEGER," + // 5: homeTeamGameScore
                "\"QUARTER\" INTEGER," + // 6: quarter
                "\"COMMENTS_COUNT\" INTEGER NOT NULL ," + // 7: commentsCount
                "\"SPORT_RADAR_ID\" TEXT UNIQUE ," + // 8: sportRadarId
                "\"STATUS\" TEXT," + // 9: status
                "\"TYPE\" TEXT," + // 10: type
                "\"TIME\" TEXT," + // 11: time
                "\"VENUE_COVER_URL\" TEXT," + // 12: venueCoverUrl
                "\"HOME_TEAM_ID\" INTEGER," + // 13: homeTeamId
                "\"AWAY_TEAM_ID\" INTEGER," + // 14: awayTeamId
                "\"CLICKER_AWAY_LOCAL_SCORE\" INTEGER NOT NULL ," + // 15: clickerAwayLocalScore
                "\"CLICKER_HOME_LOCAL_SCORE\" INTEGER NOT NULL );"); // 16: clickerHomeLocalScore
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_OLYMPIC_MATCH_DATE_TIME ON \"OLYMPIC_MATCH\"" +
                " (\"DATE_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, SQLite raises an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OLYMPIC_MATCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OlympicMatch entity) {
        // The statement can be reused across entities and null fields are skipped rather than
        // bound, so clearing first is what makes a null field NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        // Leaving parameter 1 unbound for a null id lets SQLite assign the next row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each position is the column index plus one: awayTeamGameScore, index 1, binds to
        // position 2.
        Integer awayTeamGameScore = entity.getAwayTeamGameScore();
        if (awayTeamGameScore != null) {
            stmt.bindLong(2, awayTeamGameScore);
        }
 
        String broadcastNetwork = entity.getBroadcastNetwork();
        if (broadcastNetwork != null) {
            stmt.bindString(3, broadcastNetwork);
        }
 
        String broadcastSatellite = entity.getBroadcastSatellite();
        if (broadcastSatellite != null) {
            stmt.bindString(4, broadcastSatellite);
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            // Only a non-null DateTime reaches the converter; its long result goes into DATE_TIME.
            stmt.bindLong(5, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
 
        Integer homeTeamGameScore = entity.getHomeTeamGameScore();
        if (homeTeamGameScore != null) {
            stmt.bindLong(6, homeTeamGameScore);
        }
 
        Integer quarter = entity.getQuarter();
        if (quarter != null) {
            stmt.bindLong(7, quarter);
        }
        // Primitive fields have no null check and are always bound, which satisfies the NOT NULL
        // column.
        stmt.bindLong(8, entity.getCommentsCount());
 
        String sportRadarId = entity.getSportRadarId();
        if (sportRadarId != null) {
            stmt.bindString(9, sportRadarId);
        }
 
        MatchStatus status = entity.getStatus();
        if (status != null) {
            // The converter's text goes into position 10, which is column index 9, STATUS.
            stmt.bindString(10, statusConverter.convertToDatabaseValue(status));
        }
 
        MatchType type = entity.getType();
        if (type != null) {
            stmt.bindString(11, typeConverter.convertToDatabaseValue(type));
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(12, time);
        }
 
        String venueCoverUrl = entity.getVenueCoverUrl();
        if (venueCoverUrl != null) {
            stmt.bindString(13, venueCoverUrl);
        }
 
        Long homeTeamId = entity.getHomeTeamId();
        if (homeTeamId != null) {
            stmt.bindLong(14, homeTeamId);
        }
 
        Long awayTeamId = entity.getAwayTeamId();
        if (awayTeamId != null) {
            stmt.bindLong(15, awayTeamId);
        }
        // Positions 16 and 17 are the last two NOT NULL columns, indexes 15 and 16.
        stmt.bindLong(16, entity.getClickerAwayLocalScore());
        stmt.bindLong(17, entity.getClickerHomeLocalScore());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; a column
     * change must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OlympicMatch entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer awayTeamGameScore = entity.getAwayTeamGameScore();
        if (awayTeamGameScore != null) {
            stmt.bindLong(2, awayTeamGameScore);
        }
 
        String broadcastNetwork = entity.getBroadcastNetwork();
        if (broadcastNetwork != null) {
            stmt.bindString(3, broadcastNetwork);
        }
 
        String broadcastSatellite = entity.getBroadcastSatellite();
        if (broadcastSatellite != null) {
            stmt.bindString(4, broadcastSatellite);
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindLong(5, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
 
        Integer homeTeamGameScore = entity.getHomeTeamGameScore();
        if (homeTeamGameScore != null) {
            stmt.bindLong(6, homeTeamGameScore);
        }
 
        Integer quarter = entity.getQuarter();
        if (quarter != null) {
            stmt.bindLong(7, quarter);
        }
        stmt.bindLong(8, entity.getCommentsCount());
 
        String sportRadarId = entity.getSportRadarId();
        if (sportRadarId != null) {
            stmt.bindString(9, sportRadarId);
        }
 
        MatchStatus status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, statusConverter.convertToDatabaseValue(status));
        }
 
        MatchType type = entity.getType();
        if (type != null) {
            stmt.bindString(11, typeConverter.convertToDatabaseValue(type));
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(12, time);
        }
 
        String venueCoverUrl = entity.getVenueCoverUrl();
        if (venueCoverUrl != null) {
            stmt.bindString(13, venueCoverUrl);
        }
 
        Long homeTeamId = entity.getHomeTeamId();
        if (homeTeamId != null) {
            stmt.bindLong(14, homeTeamId);
        }
 
        Long awayTeamId = entity.getAwayTeamId();
        if (awayTeamId != null) {
            stmt.bindLong(15, awayTeamId);
        }
        stmt.bindLong(16, entity.getClickerAwayLocalScore());
        stmt.bindLong(17, entity.getClickerHomeLocalScore());
    }

    @Override
    protected final void attachEntity(OlympicMatch entity) {
        // After the superclass step, the entity receives the session, which its lazy team getters
        // and its delete, update and refresh need.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this read from a cursor in which the match columns do not start at index
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OlympicMatch readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, because getInt or getLong on NULL would
        // not give null; the three NOT NULL columns are read directly.
        OlympicMatch entity = new OlympicMatch(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // awayTeamGameScore
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // broadcastNetwork
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // broadcastSatellite
            cursor.isNull(offset + 4) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 4)), // dateTime
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // homeTeamGameScore
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // quarter
            cursor.getInt(offset + 7), // commentsCount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sportRadarId
            cursor.isNull(offset + 9) ? null : statusConverter.convertToEntityProperty(cursor.getString(offset + 9)), // status
            cursor.isNull(offset + 10) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 10)), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // time
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // venueCoverUrl
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // homeTeamId
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // awayTeamId
            cursor.getLong(offset + 15), // clickerAwayLocalScore
            cursor.getLong(offset + 16) // clickerHomeLocalScore
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OlympicMatch entity, int offset) {
        // Refills an existing object in place, with the same mapping as the constructing form.
        // Cached team objects are not touched; the team getters notice a changed id by comparing
        // it with their cached key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAwayTeamGameScore(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBroadcastNetwork(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBroadcastSatellite(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDateTime(cursor.isNull(offset + 4) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 4)));
        entity.setHomeTeamGameScore(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setQuarter(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCommentsCount(cursor.getInt(offset + 7));
        entity.setSportRadarId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : statusConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setType(cursor.isNull(offset + 10) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVenueCoverUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHomeTeamId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setAwayTeamId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setClickerAwayLocalScore(cursor.getLong(offset + 15));
        entity.setClickerHomeLocalScore(cursor.getLong(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OlympicMatch entity, long rowId) {
        // Copies the new row id into the entity so later update, delete or refresh calls find the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OlympicMatch entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OlympicMatch entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true enables update for this entity type.
        return true;
    }
    
    /**
     * Deep SELECT text, built on first use by getSelectDeep and then reused.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Column lists come in the order match (alias T), home team (T0), away team (T1);
            // loadCurrentDeep reads the cursor in that same order.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTeamDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTeamDao().getAllColumns());
            builder.append(" FROM OLYMPIC_MATCH T");
            // LEFT JOIN keeps matches whose team id is null or matches no TEAM row; the joined
            // team columns then come back NULL.
            builder.append(" LEFT JOIN TEAM T0 ON T.\"HOME_TEAM_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN TEAM T1 ON T.\"AWAY_TEAM_ID\"=T1.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append their clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected OlympicMatch loadCurrentDeep(Cursor cursor, boolean lock) {
        // Match columns start at 0. Example: with the 17 match columns and n TEAM columns, the
        // home team starts at 17 and the away team at 17 + n.
        OlympicMatch entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        Team homeTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        // setHomeTeam also sets homeTeamId and the cache key from the team passed in, so a later
        // getHomeTeam does not query again.
        entity.setHomeTeam(homeTeam);
        offset += daoSession.getTeamDao().getAllColumns().length;

        Team awayTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setAwayTeam(awayTeam);

        return entity;    
    }

    public OlympicMatch loadDeep(Long key) {
        // assertSinglePk requires exactly one primary-key column, which the single-value WHERE
        // built below depends on.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a ? placeholder on T's primary-key column; keyArray fills
        // it.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key goes in as a string because rawQuery takes String arguments.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row gives null; a second row throws, with the row count in the message.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true for a single row; loadAllDeepFromCursor passes false because it holds
            // the identity-scope lock around its whole loop.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the exception above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new OlympicMatch objects. */
    public List<OlympicMatch> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // The list is sized to the row count up front; an empty cursor returns it empty.
        List<OlympicMatch> list = new ArrayList<OlympicMatch>(count);
        
        if (cursor.moveToFirst()) {
            // identityScope can be null, and then rows are read without locking.
            if (identityScope != null) {
                identityScope.lock();
                // Makes room for count entries before the loop adds them.
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor in all cases; loadAllDeepFromCursor leaves closing to its caller.
     */
    protected List<OlympicMatch> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<OlympicMatch> queryDeep(String where, String... selectionArg) {
        // The where text is appended verbatim after the deep SELECT, so it must begin with its own
        // keyword such as WHERE and use the aliases T, T0 and T1; selectionArg fills its ?
        // placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
