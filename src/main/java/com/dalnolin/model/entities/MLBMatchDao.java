/*
 * Maps MLBMatch objects to rows of the MLBMATCH SQLite table and back, on top of greenDAO's
 * AbstractDao with a Long primary key. The Properties table, the CREATE TABLE statement, both
 * bindValues overloads and both readEntity overloads share one column order: cursor offsets 0 to
 * 33 and statement bind indexes 1 to 34. Any column change must therefore be made in all of them
 * together. Three converters turn DateTime, MatchStatus and MatchType values into stored long or
 * text values and back. The deep methods build one SELECT that left-joins each match to its teams,
 * players and venue, then split every result row into those objects by column offset, using DAOs
 * taken from the DaoSession.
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
 * DAO for table "MLBMATCH".
*/
public class MLBMatchDao extends AbstractDao<MLBMatch, Long> {

    /**
     * Same table name that createTable, dropTable and the FROM clause of getSelectDeep write out
     * literally, so renaming the table means changing those strings as well.
     */
    public static final String TABLENAME = "MLBMATCH";

    /**
     * Properties of entity MLBMatch.<br/>
     * Can be used for WHERE conditions in queries or sorting orders.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, its Java type, its property name, whether it is the
         * primary key, and its column name. The ordinal equals the cursor offset read in
         * readEntity and is one less than the bind index used in bindValues. Id is the only key
         * property and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AwayTeamGameScore = new Property(1, Integer.class, "awayTeamGameScore", false, "AWAY_TEAM_GAME_SCORE");
        public final static Property BroadcastNetwork = new Property(2, String.class, "broadcastNetwork", false, "BROADCAST_NETWORK");
        public final static Property BroadcastSatellite = new Property(3, String.class, "broadcastSatellite", false, "BROADCAST_SATELLITE");
        /**
         * Declared as Long rather than DateTime because the column holds the long that
         * dateTimeConverter produces, so query conditions on this property compare against stored
         * long values.
         */
        public final static Property DateTime = new Property(4, Long.class, "dateTime", false, "DATE_TIME");
        public final static Property HomeTeamGameScore = new Property(5, Integer.class, "homeTeamGameScore", false, "HOME_TEAM_GAME_SCORE");
        public final static Property Quarter = new Property(6, Integer.class, "quarter", false, "QUARTER");
        /**
         * Primitive int, which matches the NOT NULL column; bindValues binds it without a null
         * check and readEntity reads it without an isNull test. The other int and long properties
         * below follow the same rule.
         */
        public final static Property CommentsCount = new Property(7, int.class, "commentsCount", false, "COMMENTS_COUNT");
        public final static Property SportRadarId = new Property(8, String.class, "sportRadarId", false, "SPORT_RADAR_ID");
        /**
         * Status and Type are stored as text produced by their converters, so WHERE conditions on
         * them must use the converted string form and not the enum value.
         */
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property Time = new Property(11, String.class, "time", false, "TIME");
        public final static Property VenueCoverUrl = new Property(12, String.class, "venueCoverUrl", false, "VENUE_COVER_URL");
        public final static Property HomeTeamId = new Property(13, Long.class, "homeTeamId", false, "HOME_TEAM_ID");
        public final static Property AwayTeamId = new Property(14, Long.class, "awayTeamId", false, "AWAY_TEAM_ID");
        public final static Property AwayErrors = new Property(15, int.class, "awayErrors", false, "AWAY_ERRORS");
        public final static Property AwayHits = new Property(16, int.class, "awayHits", false, "AWAY_HITS");
        public final static Property HomeErrors = new Property(17, int.class, "homeErrors", false, "HOME_ERRORS");
        public final static Property HomeHits = new Property(18, int.class, "homeHits", false, "HOME_HITS");
        public final static Property Balls = new Property(19, int.class, "balls", false, "BALLS");
        public final static Property Bases = new Property(20, String.class, "bases", false, "BASES");
        public final static Property Half = new Property(21, String.class, "half", false, "HALF");
        public final static Property Outs = new Property(22, int.class, "outs", false, "OUTS");
        public final static Property Strikes = new Property(23, int.class, "strikes", false, "STRIKES");
        public final static Property PitcherId = new Property(24, Long.class, "pitcherId", false, "PITCHER_ID");
        public final static Property AwayStarterPitcherId = new Property(25, Long.class, "awayStarterPitcherId", false, "AWAY_STARTER_PITCHER_ID");
        public final static Property HomeStarterPitcherId = new Property(26, Long.class, "homeStarterPitcherId", false, "HOME_STARTER_PITCHER_ID");
        /**
         * The name is used as it stands; it must match the LOOSE_PITCHER_ID column, the getter and
         * setter pair, and the T5 join in getSelectDeep.
         */
        public final static Property LoosePitcherId = new Property(27, Long.class, "loosePitcherId", false, "LOOSE_PITCHER_ID");
        public final static Property WinPitcherId = new Property(28, Long.class, "winPitcherId", false, "WIN_PITCHER_ID");
        public final static Property BatterId = new Property(29, Long.class, "batterId", false, "BATTER_ID");
        public final static Property SavedPitcherId = new Property(30, Long.class, "savedPitcherId", false, "SAVED_PITCHER_ID");
        public final static Property VenueId = new Property(31, Long.class, "venueId", false, "VENUE_ID");
        /**
         * The two clicker scores are primitive longs stored in NOT NULL columns and are read with
         * getLong. The integer counters above them are read with getInt instead.
         */
        public final static Property ClickerAwayLocalScore = new Property(32, long.class, "clickerAwayLocalScore", false, "CLICKER_AWAY_LOCAL_SCORE");
        public final static Property ClickerHomeLocalScore = new Property(33, long.class, "clickerHomeLocalScore", false, "CLICKER_HOME_LOCAL_SCORE");
    };

    /**
     * Set only by the two-argument constructor. attachEntity and every deep method read it, so
     * deep loading needs a DAO built with a session.
     */
    private DaoSession daoSession;

    /**
     * Cached deep SELECT text, built on the first call to getSelectDeep and reused after that.
     */
    private String selectDeep;

    /**
     * Leaves daoSession null, so attachEntity passes null to each entity and the deep methods
     * cannot reach the related DAOs.
     */
    public MLBMatchDao(DaoConfig config) {
        super(config);
    }
    
    public MLBMatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index statement, so with
        // ifNotExists both calls can be repeated on an existing schema without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is an INTEGER PRIMARY KEY, so it is SQLite's rowid, and AUTOINCREMENT keeps new
        // ids from reusing ones taken earlier. SPORT_RADAR_ID is UNIQUE, so inserting a second row
        // with the same non-null value fails, while several rows may hold NULL there. The NOT NULL
        // columns are exactly the ones backed by primitive properties. The index then created on
        // DATE_TIME ascending serves conditions and ordering on dateTime.
        db.execSQL("CREATE TABLE " + constraint + "\"MLBMATCH\" (" +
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
                "\"AWAY_ERRORS\" INTEGER NOT NULL ," + // 15: awayErrors
                "\"AWAY_HITS\" INTEGER NOT NULL ," + // 16: awayHits
                "\"HOME_ERRORS\" INTEGER NOT NULL ," + // 17: homeErrors
                "\"HOME_HITS\" INTEGER NOT NULL ," + // 18: homeHits
                "\"BALLS\" INTEGER NOT NULL ," + // 19: balls
                "\"BASES\" TEXT," + // 20: bases
                "\"HALF\" TEXT," + // 21: half
                "\"OUTS\" INTEGER NOT NULL ," + // 22: outs
                "\"STRIKES\" INTEGER NOT NULL ," + // 23: strikes
                "\"PITCHER_ID\" INTEGER," + // 24: pitcherId
                "\"AWAY_STARTER_PITCHER_ID\" INTEGER," + // 25: awayStarterPitcherId
                "\"HOME_STARTER_PITCHER_ID\" INTEGER," + // 26: homeStarterPitcherId
                "\"LOOSE_PITCHER_ID\" INTEGER," + // 27: loosePitcherId
                "\"WIN_PITCHER_ID\" INTEGER," + // 28: winPitcherId
                "\"BATTER_ID\" INTEGER," + // 29: batterId
                "\"SAVED_PITCHER_ID\" INTEGER," + // 30: savedPitcherId
                "\"VENUE_ID\" INTEGER," + // 31: venueId
                "\"CLICKER_AWAY_LOCAL_SCORE\" INTEGER NOT NULL ," + // 32: clickerAwayLocalScore
                "\"CLICKER_HOME_LOCAL_SCORE\" INTEGER NOT NULL );"); // 33: clickerHomeLocalScore
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MLBMATCH_DATE_TIME ON \"MLBMATCH\"" +
                " (\"DATE_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, the statement fails when the table is missing. The DATE_TIME index is
        // removed together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MLBMATCH\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MLBMatch entity) {
        // The statement is reused from one entity to the next, and every nullable field below is
        // bound only when it is non-null. Clearing first makes each skipped index NULL; without
        // it, a null field would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id is left unbound, so on insert SQLite assigns a new rowid, which
        // updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Integer values are widened to long by bindLong. SQLite stores INTEGER columns as 64-bit
        // values, so nothing is lost.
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
 
        // The DateTime is turned into a long by dateTimeConverter. readEntity applies the reverse
        // conversion, so both directions must agree on the meaning of that long.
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
        // Index 8 belongs to property ordinal 7. Primitive fields are always bound, so a default
        // zero is stored instead of NULL, which the NOT NULL column requires.
        stmt.bindLong(8, entity.getCommentsCount());
 
        String sportRadarId = entity.getSportRadarId();
        if (sportRadarId != null) {
            stmt.bindString(9, sportRadarId);
        }
 
        // The enum is turned into text by statusConverter; a null status leaves index 10 as NULL.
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
        // Indexes 16 to 20 hold the five primitive counters, ordinals 15 to 19, each bound even
        // when it is zero.
        stmt.bindLong(16, entity.getAwayErrors());
        stmt.bindLong(17, entity.getAwayHits());
        stmt.bindLong(18, entity.getHomeErrors());
        stmt.bindLong(19, entity.getHomeHits());
        stmt.bindLong(20, entity.getBalls());
 
        String bases = entity.getBases();
        if (bases != null) {
            stmt.bindString(21, bases);
        }
 
        String half = entity.getHalf();
        if (half != null) {
            stmt.bindString(22, half);
        }
        // Outs and strikes sit after the two text columns bases and half, which is why the
        // primitive binds resume at index 23.
        stmt.bindLong(23, entity.getOuts());
        stmt.bindLong(24, entity.getStrikes());
 
        // The seven nullable Long ids from here to venueId are the foreign keys that getSelectDeep
        // joins on; leaving one NULL makes its joined object come back empty.
        Long pitcherId = entity.getPitcherId();
        if (pitcherId != null) {
            stmt.bindLong(25, pitcherId);
        }
 
        Long awayStarterPitcherId = entity.getAwayStarterPitcherId();
        if (awayStarterPitcherId != null) {
            stmt.bindLong(26, awayStarterPitcherId);
        }
 
        Long homeStarterPitcherId = entity.getHomeStarterPitcherId();
        if (homeStarterPitcherId != null) {
            stmt.bindLong(27, homeStarterPitcherId);
        }
 
        Long loosePitcherId = entity.getLoosePitcherId();
        if (loosePitcherId != null) {
            stmt.bindLong(28, loosePitcherId);
        }
 
        Long winPitcherId = entity.getWinPitcherId();
        if (winPitcherId != null) {
            stmt.bindLong(29, winPitcherId);
        }
 
        Long batterId = entity.getBatterId();
        if (batterId != null) {
            stmt.bindLong(30, batterId);
        }
 
        Long savedPitcherId = entity.getSavedPitcherId();
        if (savedPitcherId != null) {
            stmt.bindLong(31, savedPitcherId);
        }
 
        Long venueId = entity.getVenueId();
        if (venueId != null) {
            stmt.bindLong(32, venueId);
        }
        // Last two bind indexes, 33 and 34, belong to ordinals 32 and 33, the final columns of the
        // table.
        stmt.bindLong(33, entity.getClickerAwayLocalScore());
        stmt.bindLong(34, entity.getClickerHomeLocalScore());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MLBMatch entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Both
        // overloads must stay in step, index for index, or rows written through one path would
        // differ from rows written through the other.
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
        stmt.bindLong(16, entity.getAwayErrors());
        stmt.bindLong(17, entity.getAwayHits());
        stmt.bindLong(18, entity.getHomeErrors());
        stmt.bindLong(19, entity.getHomeHits());
        stmt.bindLong(20, entity.getBalls());
 
        String bases = entity.getBases();
        if (bases != null) {
            stmt.bindString(21, bases);
        }
 
        String half = entity.getHalf();
        if (half != null) {
            stmt.bindString(22, half);
        }
        stmt.bindLong(23, entity.getOuts());
        stmt.bindLong(24, entity.getStrikes());
 
        Long pitcherId = entity.getPitcherId();
        if (pitcherId != null) {
            stmt.bindLong(25, pitcherId);
        }
 
        Long awayStarterPitcherId = entity.getAwayStarterPitcherId();
        if (awayStarterPitcherId != null) {
            stmt.bindLong(26, awayStarterPitcherId);
        }
 
        Long homeStarterPitcherId = entity.getHomeStarterPitcherId();
        if (homeStarterPitcherId != null) {
            stmt.bindLong(27, homeStarterPitcherId);
        }
 
        Long loosePitcherId = entity.getLoosePitcherId();
        if (loosePitcherId != null) {
            stmt.bindLong(28, loosePitcherId);
        }
 
        Long winPitcherId = entity.getWinPitcherId();
        if (winPitcherId != null) {
            stmt.bindLong(29, winPitcherId);
        }
 
        Long batterId = entity.getBatterId();
        if (batterId != null) {
            stmt.bindLong(30, batterId);
        }
 
        Long savedPitcherId = entity.getSavedPitcherId();
        if (savedPitcherId != null) {
            stmt.bindLong(31, savedPitcherId);
        }
 
        Long venueId = entity.getVenueId();
        if (venueId != null) {
            stmt.bindLong(32, venueId);
        }
        stmt.bindLong(33, entity.getClickerAwayLocalScore());
        stmt.bindLong(34, entity.getClickerHomeLocalScore());
    }

    /**
     * Runs after the base class has attached the entity, then hands the entity this DAO's session,
     * which is null if the one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(MLBMatch entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so it is read at offset + 0. A NULL
        // "_id" gives a null key instead of zero.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MLBMatch readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the row: zero for plain queries, and
        // later for joined rows. The arguments must follow the MLBMatch constructor's parameter
        // order, which matches the column order. Each nullable column is tested with isNull first,
        // because getInt and getLong would turn NULL into zero.
        MLBMatch entity = new MLBMatch(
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
            cursor.getInt(offset + 15), // awayErrors
            cursor.getInt(offset + 16), // awayHits
            cursor.getInt(offset + 17), // homeErrors
            cursor.getInt(offset + 18), // homeHits
            cursor.getInt(offset + 19), // balls
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // bases
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // half
            cursor.getInt(offset + 22), // outs
            cursor.getInt(offset + 23), // strikes
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // pitcherId
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // awayStarterPitcherId
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // homeStarterPitcherId
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // loosePitcherId
            cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // winPitcherId
            cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // batterId
            cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30), // savedPitcherId
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // venueId
            cursor.getLong(offset + 32), // clickerAwayLocalScore
            cursor.getLong(offset + 33) // clickerHomeLocalScore
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MLBMatch entity, int offset) {
        // Overwrites every field of an existing object from the row, including id, so the object
        // ends up holding exactly the stored values, and nulls where the columns are NULL.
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
        entity.setAwayErrors(cursor.getInt(offset + 15));
        entity.setAwayHits(cursor.getInt(offset + 16));
        entity.setHomeErrors(cursor.getInt(offset + 17));
        entity.setHomeHits(cursor.getInt(offset + 18));
        entity.setBalls(cursor.getInt(offset + 19));
        entity.setBases(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHalf(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOuts(cursor.getInt(offset + 22));
        entity.setStrikes(cursor.getInt(offset + 23));
        entity.setPitcherId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setAwayStarterPitcherId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setHomeStarterPitcherId(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setLoosePitcherId(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setWinPitcherId(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setBatterId(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setSavedPitcherId(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        entity.setVenueId(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setClickerAwayLocalScore(cursor.getLong(offset + 32));
        entity.setClickerHomeLocalScore(cursor.getLong(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MLBMatch entity, long rowId) {
        // The insert's rowId is the "_id" value, since that column is the rowid. For example,
        // inserting an entity with a null id into a table whose largest id is 6 gives rowId 7,
        // which becomes the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MLBMatch entity) {
        // Tolerates a null entity by returning a null key, whereas hasKey below reads the id
        // straight from its argument and so needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MLBMatch entity) {
        // True only when an id is set. An entity that has never been inserted, or that was built
        // with a null id, reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates and refreshes that rebind or reread rows
        // of this table.
        return true;
    }
    
    /**
     * Lists the columns of ten joined tables after the match's own columns, under the aliases T
     * for the match, T0 and T1 for the home and away team, T2 to T8 for the seven player links,
     * and T9 for the venue. The alias order must match the order in which loadCurrentDeep advances
     * its offset; swapping two groups would load one team's columns into the other.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The match columns come first, so in the joined row the MLBMatch columns keep their
            // plain offsets 0 to 33.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTeamDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTeamDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getMLBMatchPlayerDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getMLBMatchPlayerDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getMLBMatchPlayerDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getMLBMatchPlayerDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T6", daoSession.getMLBMatchPlayerDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T7", daoSession.getMLBMatchPlayerDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T8", daoSession.getMLBMatchPlayerDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T9", daoSession.getVenueDao().getAllColumns());
            // The statement stops after the joins with no WHERE, so loadDeep and queryDeep can
            // each append their own condition.
            builder.append(" FROM MLBMATCH T");
            // LEFT JOIN keeps the match row even when a foreign id is NULL or matches no row; the
            // joined table's columns are then all NULL in that row.
            builder.append(" LEFT JOIN TEAM T0 ON T.\"HOME_TEAM_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN TEAM T1 ON T.\"AWAY_TEAM_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN MLBMATCH_PLAYER T2 ON T.\"PITCHER_ID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN MLBMATCH_PLAYER T3 ON T.\"AWAY_STARTER_PITCHER_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN MLBMATCH_PLAYER T4 ON T.\"HOME_STARTER_PITCHER_ID\"=T4.\"_id\"");
            builder.append(" LEFT JOIN MLBMATCH_PLAYER T5 ON T.\"LOOSE_PITCHER_ID\"=T5.\"_id\"");
            builder.append(" LEFT JOIN MLBMATCH_PLAYER T6 ON T.\"WIN_PITCHER_ID\"=T6.\"_id\"");
            builder.append(" LEFT JOIN MLBMATCH_PLAYER T7 ON T.\"BATTER_ID\"=T7.\"_id\"");
            builder.append(" LEFT JOIN MLBMATCH_PLAYER T8 ON T.\"SAVED_PITCHER_ID\"=T8.\"_id\"");
            builder.append(" LEFT JOIN VENUE T9 ON T.\"VENUE_ID\"=T9.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly without adding a
            // separator.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Splits one joined row by offset. For example, the match uses columns 0 to 33, so the home
     * team starts at 34. If the team DAO has n columns, the away team starts at 34 + n and the
     * pitcher at 34 + 2n, and every later group moves on by that DAO's column count. The lock flag
     * is passed through to loadCurrent for the match itself.
     */
    protected MLBMatch loadCurrentDeep(Cursor cursor, boolean lock) {
        MLBMatch entity = loadCurrent(cursor, 0, lock);
        // Equals the 34 MLBMatch columns, which is where the T0 group begins.
        int offset = getAllColumns().length;

        Team homeTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setHomeTeam(homeTeam);
        // Advances past the home team's columns so that the next read starts at the T1 group.
        // Leaving out any of these increments would shift every later object onto the wrong
        // columns.
        offset += daoSession.getTeamDao().getAllColumns().length;

        Team awayTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setAwayTeam(awayTeam);
        offset += daoSession.getTeamDao().getAllColumns().length;

        MLBMatchPlayer pitcher = loadCurrentOther(daoSession.getMLBMatchPlayerDao(), cursor, offset);
        entity.setPitcher(pitcher);
        offset += daoSession.getMLBMatchPlayerDao().getAllColumns().length;

        MLBMatchPlayer awayStarterPitcher = loadCurrentOther(daoSession.getMLBMatchPlayerDao(), cursor, offset);
        entity.setAwayStarterPitcher(awayStarterPitcher);
        offset += daoSession.getMLBMatchPlayerDao().getAllColumns().length;

        MLBMatchPlayer homeStarterPitcher = loadCurrentOther(daoSession.getMLBMatchPlayerDao(), cursor, offset);
        entity.setHomeStarterPitcher(homeStarterPitcher);
        offset += daoSession.getMLBMatchPlayerDao().getAllColumns().length;

        MLBMatchPlayer loosePitcher = loadCurrentOther(daoSession.getMLBMatchPlayerDao(), cursor, offset);
        entity.setLoosePitcher(loosePitcher);
        offset += daoSession.getMLBMatchPlayerDao().getAllColumns().length;

        MLBMatchPlayer winPitcher = loadCurrentOther(daoSession.getMLBMatchPlayerDao(), cursor, offset);
        entity.setWinPitcher(winPitcher);
        offset += daoSession.getMLBMatchPlayerDao().getAllColumns().length;

        MLBMatchPlayer batter = loadCurrentOther(daoSession.getMLBMatchPlayerDao(), cursor, offset);
        entity.setBatter(batter);
        offset += daoSession.getMLBMatchPlayerDao().getAllColumns().length;

        MLBMatchPlayer savedPitcher = loadCurrentOther(daoSession.getMLBMatchPlayerDao(), cursor, offset);
        entity.setSavedPitcher(savedPitcher);
        offset += daoSession.getMLBMatchPlayerDao().getAllColumns().length;

        // The venue is the final group, so the offset is not advanced after it.
        Venue venue = loadCurrentOther(daoSession.getVenueDao(), cursor, offset);
        entity.setVenue(venue);

        return entity;    
    }

    /**
     * Loads one match and its related objects in a single query. A null key returns null without
     * touching the database.
     */
    public MLBMatch loadDeep(Long key) {
        // Requires the entity to have exactly one primary-key column, since the WHERE clause below
        // binds only one argument.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test with a ? placeholder for the primary-key column under alias T,
        // which here is the "_id" column.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // rawQuery takes only string arguments, so the id is passed as text, for example "42" for
        // key 42.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null. If a row exists but is not the last one, more than one row came
            // back, which raises an IllegalStateException that reports the count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock as true because no outer lock on the identity scope is held here, unlike
            // the list loader below.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every exit path, including the null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MLBMatch objects. */
    public List<MLBMatch> loadAllDeepFromCursor(Cursor cursor) {
        // The count presizes the list and reserves identity-scope room for that many entries.
        int count = cursor.getCount();
        List<MLBMatch> list = new ArrayList<MLBMatch>(count);
        
        // An empty cursor skips the loop and the lock, and the method returns an empty list.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // One lock is held across the whole loop, which is why loadCurrentDeep is called
                // with lock set to false. The finally block releases it even if reading a row
                // throws.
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
     * Same as loadAllDeepFromCursor, but it also closes the cursor, whether loading succeeds or
     * throws.
     */
    protected List<MLBMatch> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MLBMatch> queryDeep(String where, String... selectionArg) {
        // The where text is appended straight after the joins, so it must start with the WHERE
        // keyword itself and may refer to the aliases T and T0 to T9, for example "WHERE
        // T.\"DATE_TIME\" > ?" with one argument. Each selectionArg fills one ? in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
    /**
     * Instance field initializers run during construction, before any bind or read, even though
     * they are declared last. Each DAO instance creates its own three converters, which both
     * bindValues overloads and both readEntity overloads use.
     */
    private final DateTimePropertyConverter dateTimeConverter = new DateTimePropertyConverter();
    private final MatchStatusPropertyConverter statusConverter = new MatchStatusPropertyConverter();
    private final MatchTypeConverter typeConverter = new MatchTypeConverter();
}
