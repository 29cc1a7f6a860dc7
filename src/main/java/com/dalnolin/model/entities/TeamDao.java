/*
 * Maps Team objects to and from rows of the SQLite table TEAM through greenDAO's AbstractDao. The
 * nested Properties class gives each of the 33 columns an ordinal and a column name. createTable
 * lays the columns out in that same order. The bindValues overloads write an entity into statement
 * slot ordinal + 1, and the readEntity overloads read column offset + ordinal back. The type,
 * conference and league values pass through converter objects to and from TEXT. The ordinals in
 * Properties, the column list in createTable, the bind slots and the read order must all stay in
 * step, so a column change has to be mirrored in every one of them.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.ConferencePropertyConverter;
import com.dalnolin.model.converters.LeaguePropertyConverter;
import com.dalnolin.model.converters.TeamTypePropertyConverter;
import com.dalnolin.model.property.Conference;
import com.dalnolin.model.property.League;
import com.dalnolin.model.property.TeamType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEAM".
 */
public class TeamDao extends AbstractDao<Team, Long> {

    /**
     * Names the table that createTable and dropTable build and remove, but both methods write the
     * quoted name "TEAM" directly rather than reading this constant, so a rename has to touch all
     * three places.
     */
    public static final String TABLENAME = "TEAM";

    /**
     * Properties of entity Team.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property whose primary-key flag (the fourth argument) is true, and it
         * maps to column "_id". Its ordinal 0 is the column that readKey and both readEntity
         * overloads read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Alias = new Property(1, String.class, "alias", false, "ALIAS");
        public final static Property AwayTeamColor = new Property(2, Integer.class, "awayTeamColor", false, "AWAY_TEAM_COLOR");
        public final static Property HomeTeamColor = new Property(3, Integer.class, "homeTeamColor", false, "HOME_TEAM_COLOR");
        public final static Property AwayUniformUrl = new Property(4, String.class, "awayUniformUrl", false, "AWAY_UNIFORM_URL");
        public final static Property Division = new Property(5, String.class, "division", false, "DIVISION");
        public final static Property HomeUniformUrl = new Property(6, String.class, "homeUniformUrl", false, "HOME_UNIFORM_URL");
        /**
         * createTable declares SERVER_ID as UNIQUE. Inserting a second team with the same non-null
         * serverId therefore fails with a constraint error, while SQLite still allows any number
         * of rows whose SERVER_ID is NULL.
         */
        public final static Property ServerId = new Property(7, String.class, "serverId", false, "SERVER_ID");
        public final static Property LogoUrl = new Property(8, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property VenueCoverUrl = new Property(9, String.class, "venueCoverUrl", false, "VENUE_COVER_URL");
        public final static Property Loses = new Property(10, Integer.class, "loses", false, "LOSES");
        public final static Property Market = new Property(11, String.class, "market", false, "MARKET");
        public final static Property Name = new Property(12, String.class, "name", false, "NAME");
        public final static Property TeamColor = new Property(13, Integer.class, "teamColor", false, "TEAM_COLOR");
        public final static Property Wins = new Property(14, Integer.class, "wins", false, "WINS");
        /**
         * Following is the only property with a primitive type, so it can never be null. It is
         * stored as INTEGER NOT NULL holding 1 or 0, which is why both bindValues overloads always
         * bind it and both readEntity overloads skip the null check for it.
         */
        public final static Property Following = new Property(15, boolean.class, "following", false, "FOLLOWING");
        /**
         * The Float properties (the three GB values and winPercentage) live in REAL columns. They
         * are widened to double by bindDouble on write and narrowed back by getFloat on read.
         */
        public final static Property ConferenceGb = new Property(16, Float.class, "conferenceGb", false, "CONFERENCE_GB");
        public final static Property ConferenceRank = new Property(17, Integer.class, "conferenceRank", false, "CONFERENCE_RANK");
        public final static Property DivisionGb = new Property(18, Float.class, "divisionGb", false, "DIVISION_GB");
        public final static Property DivisionRank = new Property(19, Integer.class, "divisionRank", false, "DIVISION_RANK");
        public final static Property LeagueGb = new Property(20, Float.class, "leagueGb", false, "LEAGUE_GB");
        public final static Property WinPercentage = new Property(21, Float.class, "winPercentage", false, "WIN_PERCENTAGE");
        public final static Property Streak = new Property(22, String.class, "streak", false, "STREAK");
        public final static Property Last10wins = new Property(23, Integer.class, "last10wins", false, "LAST10WINS");
        public final static Property Last10loses = new Property(24, Integer.class, "last10loses", false, "LAST10LOSES");
        public final static Property PlayoffRecord = new Property(25, Integer.class, "playoffRecord", false, "PLAYOFF_RECORD");
        public final static Property AwayLoses = new Property(26, Integer.class, "awayLoses", false, "AWAY_LOSES");
        public final static Property AwayWins = new Property(27, Integer.class, "awayWins", false, "AWAY_WINS");
        public final static Property HomeLoses = new Property(28, Integer.class, "homeLoses", false, "HOME_LOSES");
        public final static Property HomeWins = new Property(29, Integer.class, "homeWins", false, "HOME_WINS");
        /**
         * Type, Conference and League are declared as String.class because the column holds the
         * converter's TEXT output, even though the entity's getters and setters use TeamType,
         * Conference and League.
         */
        public final static Property Type = new Property(30, String.class, "type", false, "TYPE");
        public final static Property Conference = new Property(31, String.class, "conference", false, "CONFERENCE");
        public final static Property League = new Property(32, String.class, "league", false, "LEAGUE");
    }

    /**
     * Set only by the two-argument constructor and stays null with the one-argument one;
     * attachEntity hands this value, null or not, to each attached entity.
     */
    private DaoSession daoSession;

    /**
     * Each converter has one instance per DAO, shared by both bindValues overloads and both
     * readEntity overloads, so the value written for a column and the way it is read back always
     * come from the same converter.
     */
    private final TeamTypePropertyConverter typeConverter = new TeamTypePropertyConverter();
    private final ConferencePropertyConverter conferenceConverter = new ConferencePropertyConverter();
    private final LeaguePropertyConverter leagueConverter = new LeaguePropertyConverter();

    /**
     * Leaves daoSession null, so entities attached through this DAO receive a null session.
     */
    public TeamDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes both to the base class and to the local field used by attachEntity.
     */
    public TeamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " is needed: with ifNotExists true the statement
        // starts CREATE TABLE IF NOT EXISTS "TEAM" (, and with false it becomes CREATE TABLE
        // "TEAM" (, which fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so when the id slot is left unbound on insert,
        // SQLite assigns a new rowid larger than any used before. The column order here must match
        // the Properties ordinals and the bind slots.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ALIAS\" TEXT," + // 1: alias
                "\"AWAY_TEAM_COLOR\" INTEGER," + // 2: awayTeamColor
                "\"HOME_TEAM_COLOR\" INTEGER," + // 3: homeTeamColor
                "\"AWAY_UNIFORM_URL\" TEXT," + // 4: awayUniformUrl
                "\"DIVISION\" TEXT," + // 5: division
                "\"HOME_UNIFORM_URL\" TEXT," + // 6: homeUniformUrl
                "\"SERVER_ID\" TEXT UNIQUE ," + // 7: serverId
                "\"LOGO_URL\" TEXT," + // 8: logoUrl
                "\"VENUE_COVER_URL\" TEXT," + // 9: venueCoverUrl
                "\"LOSES\" INTEGER," + // 10: loses
                "\"MARKET\" TEXT," + // 11: market
                "\"NAME\" TEXT," + // 12: name
                "\"TEAM_COLOR\" INTEGER," + // 13: teamColor
                "\"WINS\" INTEGER," + // 14: wins
                "\"FOLLOWING\" INTEGER NOT NULL ," + // 15: following
                "\"CONFERENCE_GB\" REAL," + // 16: conferenceGb
                "\"CONFERENCE_RANK\" INTEGER," + // 17: conferenceRank
                "\"DIVISION_GB\" REAL," + // 18: divisionGb
                "\"DIVISION_RANK\" INTEGER," + // 19: divisionRank
                "\"LEAGUE_GB\" REAL," + // 20: leagueGb
                "\"WIN_PERCENTAGE\" REAL," + // 21: winPercentage
                "\"STREAK\" TEXT," + // 22: streak
                "\"LAST10WINS\" INTEGER," + // 23: last10wins
                "\"LAST10LOSES\" INTEGER," + // 24: last10loses
                "\"PLAYOFF_RECORD\" INTEGER," + // 25: playoffRecord
                "\"AWAY_LOSES\" INTEGER," + // 26: awayLoses
                "\"AWAY_WINS\" INTEGER," + // 27: awayWins
                "\"HOME_LOSES\" INTEGER," + // 28: homeLoses
                "\"HOME_WINS\" INTEGER," + // 29: homeWins
                "\"TYPE\" TEXT," + // 30: type
                "\"CONFERENCE\" TEXT," + // 31: conference
                "\"LEAGUE\" TEXT);"); // 32: league
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement is DROP TABLE IF EXISTS "TEAM" and does nothing when
        // the table is absent; with false it is DROP TABLE "TEAM", which errors if there is no
        // such table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into the statement, using slot ordinal + 1 because SQLite
     * bind indexes start at 1 while the ordinals start at 0.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Team entity) {
        // Null fields are skipped rather than bound. Clearing first makes every skipped slot read
        // as NULL instead of keeping a value left there by an earlier use of the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so on insert SQLite assigns the id itself, and
        // updateKeyAfterInsert copies it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(2, alias);
        }

        Integer awayTeamColor = entity.getAwayTeamColor();
        if (awayTeamColor != null) {
            // bindLong widens the Integer to long, and getInt on read narrows it back, which is
            // lossless for any int value.
            stmt.bindLong(3, awayTeamColor);
        }

        Integer homeTeamColor = entity.getHomeTeamColor();
        if (homeTeamColor != null) {
            stmt.bindLong(4, homeTeamColor);
        }

        String awayUniformUrl = entity.getAwayUniformUrl();
        if (awayUniformUrl != null) {
            stmt.bindString(5, awayUniformUrl);
        }

        String division = entity.getDivision();
        if (division != null) {
            stmt.bindString(6, division);
        }

        String homeUniformUrl = entity.getHomeUniformUrl();
        if (homeUniformUrl != null) {
            stmt.bindString(7, homeUniformUrl);
        }

        String serverId = entity.getServerId();
        if (serverId != null) {
            // serverId goes to the UNIQUE column, so binding a value already held by another row
            // makes an insert fail.
            stmt.bindString(8, serverId);
        }

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(9, logoUrl);
        }

        String venueCoverUrl = entity.getVenueCoverUrl();
        if (venueCoverUrl != null) {
            stmt.bindString(10, venueCoverUrl);
        }

        Integer loses = entity.getLoses();
        if (loses != null) {
            stmt.bindLong(11, loses);
        }

        String market = entity.getMarket();
        if (market != null) {
            stmt.bindString(12, market);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(13, name);
        }

        Integer teamColor = entity.getTeamColor();
        if (teamColor != null) {
            stmt.bindLong(14, teamColor);
        }

        Integer wins = entity.getWins();
        if (wins != null) {
            stmt.bindLong(15, wins);
        }
        // following is always bound as 1L or 0L, which satisfies the NOT NULL constraint on
        // FOLLOWING.
        stmt.bindLong(16, entity.getFollowing() ? 1L: 0L);

        Float conferenceGb = entity.getConferenceGb();
        if (conferenceGb != null) {
            // bindDouble widens the float. For example, 0.1f is stored as the double
            // 0.10000000149011612, and getFloat on read narrows it back to exactly 0.1f.
            stmt.bindDouble(17, conferenceGb);
        }

        Integer conferenceRank = entity.getConferenceRank();
        if (conferenceRank != null) {
            stmt.bindLong(18, conferenceRank);
        }

        Float divisionGb = entity.getDivisionGb();
        if (divisionGb != null) {
            stmt.bindDouble(19, divisionGb);
        }

        Integer divisionRank = entity.getDivisionRank();
        if (divisionRank != null) {
            stmt.bindLong(20, divisionRank);
        }

        Float leagueGb = entity.getLeagueGb();
        if (leagueGb != null) {
            stmt.bindDouble(21, leagueGb);
        }

        Float winPercentage = entity.getWinPercentage();
        if (winPercentage != null) {
            stmt.bindDouble(22, winPercentage);
        }

        String streak = entity.getStreak();
        if (streak != null) {
            stmt.bindString(23, streak);
        }

        Integer last10wins = entity.getLast10wins();
        if (last10wins != null) {
            stmt.bindLong(24, last10wins);
        }

        Integer last10loses = entity.getLast10loses();
        if (last10loses != null) {
            stmt.bindLong(25, last10loses);
        }

        Integer playoffRecord = entity.getPlayoffRecord();
        if (playoffRecord != null) {
            stmt.bindLong(26, playoffRecord);
        }

        Integer awayLoses = entity.getAwayLoses();
        if (awayLoses != null) {
            stmt.bindLong(27, awayLoses);
        }

        Integer awayWins = entity.getAwayWins();
        if (awayWins != null) {
            stmt.bindLong(28, awayWins);
        }

        Integer homeLoses = entity.getHomeLoses();
        if (homeLoses != null) {
            stmt.bindLong(29, homeLoses);
        }

        Integer homeWins = entity.getHomeWins();
        if (homeWins != null) {
            stmt.bindLong(30, homeWins);
        }
 
        TeamType type = entity.getType();
        if (type != null) {
            // The TeamType is stored as whatever string typeConverter produces. Slot 31 is the
            // TYPE column, whose ordinal is 30.
            stmt.bindString(31, typeConverter.convertToDatabaseValue(type));
        }
 
        Conference conference = entity.getConference();
        if (conference != null) {
            // Slot 32 is the CONFERENCE column (ordinal 31). The string written here is what
            // conferenceConverter.convertToEntityProperty must accept when the row is read back.
            stmt.bindString(32, conferenceConverter.convertToDatabaseValue(conference));
        }
 
        League league = entity.getLeague();
        if (league != null) {
            // Slot 33 is the last column, LEAGUE (ordinal 32), which closes the 33-slot layout.
            stmt.bindString(33, leagueConverter.convertToDatabaseValue(league));
        }
    }

    /**
     * The overload for Android's SQLiteStatement uses the same slot layout and null rules as the
     * DatabaseStatement version above, so any change to one has to be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Team entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must bind as
        // NULL, not as values left in the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(2, alias);
        }

        Integer awayTeamColor = entity.getAwayTeamColor();
        if (awayTeamColor != null) {
            stmt.bindLong(3, awayTeamColor);
        }

        Integer homeTeamColor = entity.getHomeTeamColor();
        if (homeTeamColor != null) {
            stmt.bindLong(4, homeTeamColor);
        }

        String awayUniformUrl = entity.getAwayUniformUrl();
        if (awayUniformUrl != null) {
            stmt.bindString(5, awayUniformUrl);
        }

        String division = entity.getDivision();
        if (division != null) {
            stmt.bindString(6, division);
        }

        String homeUniformUrl = entity.getHomeUniformUrl();
        if (homeUniformUrl != null) {
            stmt.bindString(7, homeUniformUrl);
        }

        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(8, serverId);
        }

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(9, logoUrl);
        }

        String venueCoverUrl = entity.getVenueCoverUrl();
        if (venueCoverUrl != null) {
            stmt.bindString(10, venueCoverUrl);
        }

        Integer loses = entity.getLoses();
        if (loses != null) {
            stmt.bindLong(11, loses);
        }

        String market = entity.getMarket();
        if (market != null) {
            stmt.bindString(12, market);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(13, name);
        }

        Integer teamColor = entity.getTeamColor();
        if (teamColor != null) {
            stmt.bindLong(14, teamColor);
        }

        Integer wins = entity.getWins();
        if (wins != null) {
            stmt.bindLong(15, wins);
        }
        // Always bound, as in the other overload, to satisfy the NOT NULL constraint on FOLLOWING.
        stmt.bindLong(16, entity.getFollowing() ? 1L: 0L);

        Float conferenceGb = entity.getConferenceGb();
        if (conferenceGb != null) {
            stmt.bindDouble(17, conferenceGb);
        }

        Integer conferenceRank = entity.getConferenceRank();
        if (conferenceRank != null) {
            stmt.bindLong(18, conferenceRank);
        }

        Float divisionGb = entity.getDivisionGb();
        if (divisionGb != null) {
            stmt.bindDouble(19, divisionGb);
        }

        Integer divisionRank = entity.getDivisionRank();
        if (divisionRank != null) {
            stmt.bindLong(20, divisionRank);
        }

        Float leagueGb = entity.getLeagueGb();
        if (leagueGb != null) {
            stmt.bindDouble(21, leagueGb);
        }

        Float winPercentage = entity.getWinPercentage();
        if (winPercentage != null) {
            stmt.bindDouble(22, winPercentage);
        }

        String streak = entity.getStreak();
        if (streak != null) {
            stmt.bindString(23, streak);
        }

        Integer last10wins = entity.getLast10wins();
        if (last10wins != null) {
            stmt.bindLong(24, last10wins);
        }

        Integer last10loses = entity.getLast10loses();
        if (last10loses != null) {
            stmt.bindLong(25, last10loses);
        }

        Integer playoffRecord = entity.getPlayoffRecord();
        if (playoffRecord != null) {
            stmt.bindLong(26, playoffRecord);
        }

        Integer awayLoses = entity.getAwayLoses();
        if (awayLoses != null) {
            stmt.bindLong(27, awayLoses);
        }

        Integer awayWins = entity.getAwayWins();
        if (awayWins != null) {
            stmt.bindLong(28, awayWins);
        }

        Integer homeLoses = entity.getHomeLoses();
        if (homeLoses != null) {
            stmt.bindLong(29, homeLoses);
        }

        Integer homeWins = entity.getHomeWins();
        if (homeWins != null) {
            stmt.bindLong(30, homeWins);
        }
 
        TeamType type = entity.getType();
        if (type != null) {
            // Uses the same typeConverter instance as the other overload and the readers, so both
            // write paths produce identical TEXT.
            stmt.bindString(31, typeConverter.convertToDatabaseValue(type));
        }
 
        Conference conference = entity.getConference();
        if (conference != null) {
            stmt.bindString(32, conferenceConverter.convertToDatabaseValue(conference));
        }
 
        League league = entity.getLeague();
        if (league != null) {
            stmt.bindString(33, leagueConverter.convertToDatabaseValue(league));
        }
    }

    /**
     * Runs the base class's attach step first, then passes the stored session to the entity
     * through __setDaoSession; the session is null when the one-argument constructor built this
     * DAO.
     */
    @Override
    protected final void attachEntity(Team entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Returns the primary key from the row that starts at column offset, or null when that column
     * is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset allows this table's columns to appear after other columns in a cursor. For
        // example, with offset 5 the id is read from cursor column 5 and alias from column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Team readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, because getInt, getLong and getFloat
        // on a NULL column give no null and would turn a missing value into a number.
        Team entity = new Team(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // alias
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // awayTeamColor
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // homeTeamColor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // awayUniformUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // division
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // homeUniformUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // serverId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // logoUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // venueCoverUrl
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // loses
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // market
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // name
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // teamColor
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // wins
            cursor.getShort(offset + 15) != 0, // following
            cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // conferenceGb
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // conferenceRank
            cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18), // divisionGb
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // divisionRank
            cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20), // leagueGb
            cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21), // winPercentage
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // streak
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // last10wins
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // last10loses
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // playoffRecord
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // awayLoses
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // awayWins
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // homeLoses
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // homeWins
            cursor.isNull(offset + 30) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 30)), // type
            cursor.isNull(offset + 31) ? null : conferenceConverter.convertToEntityProperty(cursor.getString(offset + 31)), // conference
            cursor.isNull(offset + 32) ? null : leagueConverter.convertToEntityProperty(cursor.getString(offset + 32)) // league
        );
        // The returned entity is not yet attached; attaching it, and with that receiving the
        // session, is done separately through attachEntity.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Team entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlias(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAwayTeamColor(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setHomeTeamColor(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAwayUniformUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDivision(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHomeUniformUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setServerId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLogoUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVenueCoverUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLoses(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setMarket(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTeamColor(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setWins(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        // No isNull check is made here because FOLLOWING is NOT NULL; any non-zero value reads as
        // true.
        entity.setFollowing(cursor.getShort(offset + 15) != 0);
        entity.setConferenceGb(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setConferenceRank(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setDivisionGb(cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18));
        entity.setDivisionRank(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setLeagueGb(cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20));
        entity.setWinPercentage(cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21));
        entity.setStreak(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLast10wins(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setLast10loses(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setPlayoffRecord(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setAwayLoses(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setAwayWins(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setHomeLoses(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setHomeWins(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        // The stored TEXT goes back through the same converter instances that produced it in
        // bindValues, so a TEXT value the converter does not recognise is handled however
        // convertToEntityProperty handles it.
        entity.setType(cursor.isNull(offset + 30) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setConference(cursor.isNull(offset + 31) ? null : conferenceConverter.convertToEntityProperty(cursor.getString(offset + 31)));
        entity.setLeague(cursor.isNull(offset + 32) ? null : leagueConverter.convertToEntityProperty(cursor.getString(offset + 32)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Team entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, it is the table's rowid, so the rowid
        // returned for the insert equals the new _id. Storing it lets later updates and deletes
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Team entity) {
        // Null-safe: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Team entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Team entities support update operations.
        return true;
    }
    
}
