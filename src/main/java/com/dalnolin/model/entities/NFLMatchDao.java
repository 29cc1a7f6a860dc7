/*
 * Maps NFLMatch objects to rows of the NFLMATCH SQLite table through greenDAO's AbstractDao, and
 * reads them back either alone or joined with their home and away Team rows. createTable and
 * dropTable manage the schema. The two bindValues overloads copy an entity's fields into statement
 * parameters, and the two readEntity methods rebuild entities from a cursor; the three converter
 * fields translate DateTime, MatchStatus and MatchType values in both directions. Column order is
 * shared by Properties, the CREATE TABLE text, the bind indices and the cursor offsets, so a
 * column added or moved must change in all four places. The deep-loading methods build one cached
 * LEFT JOIN query and need the DaoSession passed to the two-argument constructor.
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
 * DAO for table "NFLMATCH".
 */
public class NFLMatchDao extends AbstractDao<NFLMatch, Long> {

    /**
     * The same table name is also written as a literal inside the SQL in createTable, dropTable
     * and getSelectDeep, so renaming it means changing those strings too.
     */
    public static final String TABLENAME = "NFLMATCH";

    /**
     * Properties of entity NFLMatch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its 0-based column ordinal, which is also its
         * cursor offset in readEntity; its bind index in bindValues is one higher. The fourth
         * argument marks the primary key, and only Id sets it, mapped to the "_id" column.
         * Example: Quarter has ordinal 6, so it is read at offset + 6 and bound at index 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AwayTeamGameScore = new Property(1, Integer.class, "awayTeamGameScore", false, "AWAY_TEAM_GAME_SCORE");
        public final static Property BroadcastNetwork = new Property(2, String.class, "broadcastNetwork", false, "BROADCAST_NETWORK");
        public final static Property BroadcastSatellite = new Property(3, String.class, "broadcastSatellite", false, "BROADCAST_SATELLITE");
        public final static Property DateTime = new Property(4, Long.class, "dateTime", false, "DATE_TIME");
        public final static Property HomeTeamGameScore = new Property(5, Integer.class, "homeTeamGameScore", false, "HOME_TEAM_GAME_SCORE");
        public final static Property Quarter = new Property(6, Integer.class, "quarter", false, "QUARTER");
        /**
         * CommentsCount and the two clicker scores are the only properties with primitive types;
         * they match NOT NULL columns and are bound and read without any null check.
         */
        public final static Property CommentsCount = new Property(7, int.class, "commentsCount", false, "COMMENTS_COUNT");
        public final static Property SportRadarId = new Property(8, String.class, "sportRadarId", false, "SPORT_RADAR_ID");
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property Time = new Property(11, String.class, "time", false, "TIME");
        public final static Property VenueCoverUrl = new Property(12, String.class, "venueCoverUrl", false, "VENUE_COVER_URL");
        public final static Property Down = new Property(13, Integer.class, "down", false, "DOWN");
        public final static Property Side = new Property(14, String.class, "side", false, "SIDE");
        public final static Property Yfd = new Property(15, Integer.class, "yfd", false, "YFD");
        public final static Property Yards = new Property(16, Integer.class, "yards", false, "YARDS");
        public final static Property HomeTeamId = new Property(17, Long.class, "homeTeamId", false, "HOME_TEAM_ID");
        public final static Property AwayTeamId = new Property(18, Long.class, "awayTeamId", false, "AWAY_TEAM_ID");
        public final static Property ClickerAwayLocalScore = new Property(19, long.class, "clickerAwayLocalScore", false, "CLICKER_AWAY_LOCAL_SCORE");
        public final static Property ClickerHomeLocalScore = new Property(20, long.class, "clickerHomeLocalScore", false, "CLICKER_HOME_LOCAL_SCORE");
    }

    /**
     * Shared by both bindValues overloads and both readEntity methods: DateTime is stored as an
     * INTEGER long, while status and type are stored as TEXT.
     */
    private final DateTimePropertyConverter dateTimeConverter = new DateTimePropertyConverter();
    private final MatchStatusPropertyConverter statusConverter = new MatchStatusPropertyConverter();
    private final MatchTypeConverter typeConverter = new MatchTypeConverter();

    /**
     * Stays null when the one-argument constructor is used; attachEntity, getSelectDeep and
     * loadCurrentDeep all read it, and the deep methods call getTeamDao on it.
     */
    private DaoSession daoSession;


    public NFLMatchDao(DaoConfig config) {
        super(config);
    }
    
    public NFLMatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the table and the index statements, so with ifNotExists
        // true a repeated call leaves an existing table and index untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns it when it is
        // inserted as NULL. The UNIQUE constraint on SPORT_RADAR_ID makes a second row with the
        // same non-null value fail with a constraint error, while SQLite still allows several rows
        // with NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"NFLMATCH\" (" +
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
                "\"DOWN\" INTEGER," + // 13: down
                "\"SIDE\" TEXT," + // 14: side
                "\"YFD\" INTEGER," + // 15: yfd
                "\"YARDS\" INTEGER," + // 16: yards
                "\"HOME_TEAM_ID\" INTEGER," + // 17: homeTeamId
                "\"AWAY_TEAM_ID\" INTEGER," + // 18: awayTeamId
                "\"CLICKER_AWAY_LOCAL_SCORE\" INTEGER NOT NULL ," + // 19: clickerAwayLocalScore
                "\"CLICKER_HOME_LOCAL_SCORE\" INTEGER NOT NULL );"); // 20: clickerHomeLocalScore
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_NFLMATCH_DATE_TIME ON \"NFLMATCH\"" +
                " (\"DATE_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes the DATE_TIME index that createTable made on
        // it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NFLMATCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NFLMatch entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below because it is
        // null is stored as NULL and not as a value left over from an earlier binding.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, letting SQLite pick a new row id on insert;
        // updateKeyAfterInsert then writes that id back into the entity.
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
            // The DateTime is turned into a long by the converter, so it fills the INTEGER
            // DATE_TIME column that the index is built on.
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
        // Bound without a null check because the getter feeds a primitive column declared NOT
        // NULL.
        stmt.bindLong(8, entity.getCommentsCount());
 
        String sportRadarId = entity.getSportRadarId();
        if (sportRadarId != null) {
            stmt.bindString(9, sportRadarId);
        }
 
        MatchStatus status = entity.getStatus();
        if (status != null) {
            // Enum-like values go through their converters to TEXT; the read side applies the
            // matching convertToEntityProperty at the same position.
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
 
        Integer down = entity.getDown();
        if (down != null) {
            stmt.bindLong(14, down);
        }
 
        String side = entity.getSide();
        if (side != null) {
            stmt.bindString(15, side);
        }
 
        Integer yfd = entity.getYfd();
        if (yfd != null) {
            stmt.bindLong(16, yfd);
        }
 
        Integer yards = entity.getYards();
        if (yards != null) {
            stmt.bindLong(17, yards);
        }
 
        Long homeTeamId = entity.getHomeTeamId();
        if (homeTeamId != null) {
            stmt.bindLong(18, homeTeamId);
        }
 
        Long awayTeamId = entity.getAwayTeamId();
        if (awayTeamId != null) {
            stmt.bindLong(19, awayTeamId);
        }
        // The two clicker scores are the last parameters, 20 and 21, matching ordinals 19 and 20
        // and bound unconditionally.
        stmt.bindLong(20, entity.getClickerAwayLocalScore());
        stmt.bindLong(21, entity.getClickerHomeLocalScore());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NFLMatch entity) {
        // Mirrors the DatabaseStatement overload for Android's own SQLiteStatement. Indices, null
        // checks and converters must stay identical in both, or an entity would be written
        // differently depending on which statement type the base class uses.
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
 
        Integer down = entity.getDown();
        if (down != null) {
            stmt.bindLong(14, down);
        }
 
        String side = entity.getSide();
        if (side != null) {
            stmt.bindString(15, side);
        }
 
        Integer yfd = entity.getYfd();
        if (yfd != null) {
            stmt.bindLong(16, yfd);
        }
 
        Integer yards = entity.getYards();
        if (yards != null) {
            stmt.bindLong(17, yards);
        }
 
        Long homeTeamId = entity.getHomeTeamId();
        if (homeTeamId != null) {
            stmt.bindLong(18, homeTeamId);
        }
 
        Long awayTeamId = entity.getAwayTeamId();
        if (awayTeamId != null) {
            stmt.bindLong(19, awayTeamId);
        }
        stmt.bindLong(20, entity.getClickerAwayLocalScore());
        stmt.bindLong(21, entity.getClickerHomeLocalScore());
    }

    @Override
    protected final void attachEntity(NFLMatch entity) {
        super.attachEntity(entity);
        // Hands the DAO's session to each entity as it is attached; with the one-argument
        // constructor the entity receives null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, the same position as the Id property, so this works both for
        // plain rows and for the match columns at the start of a deep join row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NFLMatch readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-arguments constructor in Property order. Each nullable
        // column is checked with isNull first, because getInt and getLong return primitives that
        // cannot hold NULL; converters are only called on non-null values.
        NFLMatch entity = new NFLMatch(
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
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // down
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // side
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // yfd
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // yards
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // homeTeamId
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // awayTeamId
            cursor.getLong(offset + 19), // clickerAwayLocalScore
            cursor.getLong(offset + 20) // clickerHomeLocalScore
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NFLMatch entity, int offset) {
        // Fills an existing entity in place with the same offsets and null handling as the
        // constructor-based readEntity, overwriting every field, including the id.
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
        entity.setDown(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setSide(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setYfd(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setYards(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setHomeTeamId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setAwayTeamId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setClickerAwayLocalScore(cursor.getLong(offset + 19));
        entity.setClickerHomeLocalScore(cursor.getLong(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NFLMatch entity, long rowId) {
        // The row id returned by the insert becomes the entity's id and also the key the base
        // class uses afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NFLMatch entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NFLMatch entity) {
        // The entity must be non-null here; the result turns true once an id is set, either by the
        // caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity type.
        return true;
    }
    
    /**
     * Holds the joined SELECT text once built; it is built on the first call to getSelectDeep and
     * reused for the life of this DAO instance.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Column layout of the result: first all NFLMATCH columns under alias T, then all TEAM
            // columns under T0 for the home team, then all TEAM columns under T1 for the away
            // team. loadCurrentDeep relies on exactly this order.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTeamDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTeamDao().getAllColumns());
            builder.append(" FROM NFLMATCH T");
            // LEFT JOIN keeps matches whose team id is NULL or has no TEAM row; for those rows the
            // joined team columns come back NULL.
            builder.append(" LEFT JOIN TEAM T0 ON T.\"HOME_TEAM_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN TEAM T1 ON T.\"AWAY_TEAM_ID\"=T1.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected NFLMatch loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the 21 NFLMATCH columns starting at offset 0 and passes the lock flag through to
        // the base class.
        NFLMatch entity = loadCurrent(cursor, 0, lock);
        // The home team columns begin right after the match columns, so this offset is 21; the
        // away team starts at 21 plus the TEAM column count, which is added below.
        int offset = getAllColumns().length;

        Team homeTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setHomeTeam(homeTeam);
        offset += daoSession.getTeamDao().getAllColumns().length;

        Team awayTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setAwayTeam(awayTeam);

        return entity;    
    }

    public NFLMatch loadDeep(Long key) {
        // Checks that the entity has a single primary key column before building a query on it. A
        // null key returns null without touching the database.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is sent as a string argument bound to the placeholder that appendColumnsEqValue
        // wrote for T."_id".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null, and more than one row raises IllegalStateException with the row
            // count; the finally block closes the cursor on every one of these paths.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock = true because this single load does not already hold the identity scope
            // lock, unlike the loop in loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new NFLMatch objects. */
    public List<NFLMatch> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count in advance. An empty cursor makes moveToFirst false,
        // so the method returns an empty list without locking. It does not close the cursor.
        int count = cursor.getCount();
        List<NFLMatch> list = new ArrayList<NFLMatch>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope lock is taken once for the whole loop and room is reserved for
            // count entries, which is why each row is loaded with lock = false. The finally block
            // releases the lock even if loading a row throws.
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
     * Closes the cursor whether loading succeeds or throws, since loadAllDeepFromCursor leaves
     * closing to its caller.
     */
    protected List<NFLMatch> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<NFLMatch> queryDeep(String where, String... selectionArg) {
        // The where text is appended as given after the deep SELECT, so it must begin with its own
        // keyword and name columns through the aliases T, T0 and T1, for example "WHERE
        // T.\"STATUS\"=?" with one selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
