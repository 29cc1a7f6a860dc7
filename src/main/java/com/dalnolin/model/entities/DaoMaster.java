/*
 * Sets up the app's SQLite schema through greenDAO: it creates and drops the tables for every
 * entity DAO, registers those same DAO classes, and hands out sessions for reading and writing
 * entities. A caller opens a database through an OpenHelper (or DevOpenHelper), builds a DaoMaster
 * on that database, and then calls newSession to get a DaoSession that holds the per-DAO
 * configuration collected in the constructor. The schema version constant is shared by the master
 * and the open helpers, and the helpers compare it with the version stored in the database file to
 * decide between creating, upgrading or just opening. createAllTables, dropAllTables and the
 * constructor list the same DAO classes, so adding or removing an entity means editing all three
 * lists.
 */
package com.dalnolin.model.entities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dalnolin.model.entities.player.mlb.MlbPlayerProfileDao;
import com.dalnolin.model.entities.player.mlb.MlbPlayerSeasonDao;
import com.dalnolin.model.entities.player.nba.NbaPlayerProfileDao;
import com.dalnolin.model.entities.player.nba.NbaPlayerSeasonDao;
import com.dalnolin.model.entities.player.nba.NbaPlayerStatisticValueDao;
import com.dalnolin.model.entities.player.nfl.NflPlayerProfileDao;
import com.dalnolin.model.entities.player.nfl.NflPlayerSeasonDao;
import com.dalnolin.model.entities.team.mlb.MLBTeamCalendarDao;
import com.dalnolin.model.entities.team.mlb.MlbTeamCoachDao;
import com.dalnolin.model.entities.team.mlb.MlbTeamProfileDao;
import com.dalnolin.model.entities.team.mlb.MlbTeamVenueDao;
import com.dalnolin.model.entities.team.nba.NBATeamCalendarDao;
import com.dalnolin.model.entities.team.nba.NbaTeamCoachDao;
import com.dalnolin.model.entities.team.nba.NbaTeamProfileDao;
import com.dalnolin.model.entities.team.nba.NbaTeamVenueDao;
import com.dalnolin.model.entities.team.nfl.NFLTeamCalendarDao;
import com.dalnolin.model.entities.team.nfl.NflTeamCoachDao;
import com.dalnolin.model.entities.team.nfl.NflTeamProfileDao;
import com.dalnolin.model.entities.team.nfl.NflTeamVenueDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base master and to every open helper; raising it makes an existing
     * database file look outdated on its next open, which routes through onUpgrade (for
     * DevOpenHelper, dropping and recreating every table).
     */
    public static final int SCHEMA_VERSION = 107;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Each generated DAO issues its own CREATE TABLE statement; with ifNotExists true it adds
        // an IF NOT EXISTS guard, so calling this on a partly built database only fills in the
        // missing tables, while with false any table that already exists makes the SQL fail. A
        // table whose DAO is not called here is never created, even if the DAO is registered in
        // the constructor, and later queries through that DAO fail on the missing table.
        NFLBoxScoreTypeDao.createTable(db, ifNotExists);
        CCTriggerStatusDao.createTable(db, ifNotExists);
        NFLBoxScoreDao.createTable(db, ifNotExists);
        MLBCalendarDao.createTable(db, ifNotExists);
        MLBNewsEventDao.createTable(db, ifNotExists);
        TeamNewsContentDao.createTable(db, ifNotExists);
        MLBNewsLinkDao.createTable(db, ifNotExists);
        TeamDao.createTable(db, ifNotExists);
        MLBPitchDao.createTable(db, ifNotExists);
        NFLContentDao.createTable(db, ifNotExists);
        NBASeriesGameDao.createTable(db, ifNotExists);
        MLBLinkDao.createTable(db, ifNotExists);
        TeamNewsEventDao.createTable(db, ifNotExists);
        VenueDao.createTable(db, ifNotExists);
        NFLMatchDao.createTable(db, ifNotExists);
        NFLScoreDao.createTable(db, ifNotExists);
        NFLLeagueStatsTypeDao.createTable(db, ifNotExists);
        InstantArticleDao.createTable(db, ifNotExists);
        MediaDao.createTable(db, ifNotExists);
        PredictionDao.createTable(db, ifNotExists);
        NBALeagueStatsValueDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        NFLEventDao.createTable(db, ifNotExists);
        OlympicMatchUpDao.createTable(db, ifNotExists);
        NBAContentDao.createTable(db, ifNotExists);
        NBABoxScoreDao.createTable(db, ifNotExists);
        NBANewsContentDao.createTable(db, ifNotExists);
        NBALeagueStatsTypeDao.createTable(db, ifNotExists);
        NFLLinkDao.createTable(db, ifNotExists);
        NBABoxScoreTypeDao.createTable(db, ifNotExists);
        OlympicNewsEventDao.createTable(db, ifNotExists);
        OlympicNewsLinkDao.createTable(db, ifNotExists);
        MLBBoxScoreValueDao.createTable(db, ifNotExists);
        MLBBoxScoreDao.createTable(db, ifNotExists);
        MLBScoreDao.createTable(db, ifNotExists);
        NFLLeagueStatsValueDao.createTable(db, ifNotExists);
        MLBContentDao.createTable(db, ifNotExists);
        NFLCalendarDao.createTable(db, ifNotExists);
        TeamNewsWrapDao.createTable(db, ifNotExists);
        MLBMatchDao.createTable(db, ifNotExists);
        NFLMatchUpDao.createTable(db, ifNotExists);
        MLBLeagueStatsTypeDao.createTable(db, ifNotExists);
        NFLNewsContentDao.createTable(db, ifNotExists);
        OlympicCalendarDao.createTable(db, ifNotExists);
        BettingDao.createTable(db, ifNotExists);
        PredictionAnswerDao.createTable(db, ifNotExists);
        NBATeamCalendarDao.createTable(db, ifNotExists);
        NbaTeamProfileDao.createTable(db, ifNotExists);
        NbaTeamCoachDao.createTable(db, ifNotExists);
        NbaTeamVenueDao.createTable(db, ifNotExists);
        NflTeamProfileDao.createTable(db, ifNotExists);
        NflTeamCoachDao.createTable(db, ifNotExists);
        NFLTeamCalendarDao.createTable(db, ifNotExists);
        NflTeamVenueDao.createTable(db, ifNotExists);
        MLBTeamCalendarDao.createTable(db, ifNotExists);
        MlbTeamCoachDao.createTable(db, ifNotExists);
        MlbTeamVenueDao.createTable(db, ifNotExists);
        MlbTeamProfileDao.createTable(db, ifNotExists);
        NFLNewsLinkDao.createTable(db, ifNotExists);
        MyAnswerPredictionsDao.createTable(db, ifNotExists);
        CommentDao.createTable(db, ifNotExists);
        PlayerDao.createTable(db, ifNotExists);
        NFLBoxScoreValueDao.createTable(db, ifNotExists);
        MLBEventDao.createTable(db, ifNotExists);
        OlympicNewsContentDao.createTable(db, ifNotExists);
        NBANewsEventDao.createTable(db, ifNotExists);
        NBALinkDao.createTable(db, ifNotExists);
        NBAPlayoffSeriesDao.createTable(db, ifNotExists);
        NFLNewsEventDao.createTable(db, ifNotExists);
        MLBMatchPlayerDao.createTable(db, ifNotExists);
        NBABoxScoreValueDao.createTable(db, ifNotExists);
        TeamNewsLinkDao.createTable(db, ifNotExists);
        OlympicLinkDao.createTable(db, ifNotExists);
        MLBSeriesGameDao.createTable(db, ifNotExists);
        MLBLeagueStatsValueDao.createTable(db, ifNotExists);
        NBAMatchDao.createTable(db, ifNotExists);
        NBAScoreDao.createTable(db, ifNotExists);
        NFLPlayoffSeriesDao.createTable(db, ifNotExists);
        MLBBoxScoreTypeDao.createTable(db, ifNotExists);
        MLBNewsContentDao.createTable(db, ifNotExists);
        OlympicMatchDao.createTable(db, ifNotExists);
        ThreadDao.createTable(db, ifNotExists);
        OlympicScoreDao.createTable(db, ifNotExists);
        OlympicContentDao.createTable(db, ifNotExists);
        NFLSeriesGameDao.createTable(db, ifNotExists);
        NBAMatchUpDao.createTable(db, ifNotExists);
        MLBPlayoffSeriesDao.createTable(db, ifNotExists);
        NBAEventDao.createTable(db, ifNotExists);
        CPUserValueDao.createTable(db, ifNotExists);
        NBANewsLinkDao.createTable(db, ifNotExists);
        AchievementDao.createTable(db, ifNotExists);
        NBACalendarDao.createTable(db, ifNotExists);
        NbaPlayerProfileDao.createTable(db, ifNotExists);
        NbaPlayerStatisticValueDao.createTable(db, ifNotExists);
        NbaPlayerSeasonDao.createTable(db, ifNotExists);
        NflPlayerSeasonDao.createTable(db, ifNotExists);
        NflPlayerProfileDao.createTable(db, ifNotExists);
        MlbPlayerProfileDao.createTable(db, ifNotExists);
        MlbPlayerSeasonDao.createTable(db, ifNotExists);
        OlympicEventDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Mirrors createAllTables entry for entry; with ifExists true, a table absent from the
        // current file (for example, one added in the new schema version) is skipped instead of
        // causing an error, which is why the upgrade path passes true.
        NFLBoxScoreTypeDao.dropTable(db, ifExists);
        CCTriggerStatusDao.dropTable(db, ifExists);
        NFLBoxScoreDao.dropTable(db, ifExists);
        MLBCalendarDao.dropTable(db, ifExists);
        MLBNewsEventDao.dropTable(db, ifExists);
        TeamNewsContentDao.dropTable(db, ifExists);
        MLBNewsLinkDao.dropTable(db, ifExists);
        TeamDao.dropTable(db, ifExists);
        MLBPitchDao.dropTable(db, ifExists);
        NFLContentDao.dropTable(db, ifExists);
        NBASeriesGameDao.dropTable(db, ifExists);
        MLBLinkDao.dropTable(db, ifExists);
        TeamNewsEventDao.dropTable(db, ifExists);
        VenueDao.dropTable(db, ifExists);
        NFLMatchDao.dropTable(db, ifExists);
        NFLScoreDao.dropTable(db, ifExists);
        NFLLeagueStatsTypeDao.dropTable(db, ifExists);
        InstantArticleDao.dropTable(db, ifExists);
        MediaDao.dropTable(db, ifExists);
        PredictionDao.dropTable(db, ifExists);
        NBALeagueStatsValueDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        NFLEventDao.dropTable(db, ifExists);
        OlympicMatchUpDao.dropTable(db, ifExists);
        NBAContentDao.dropTable(db, ifExists);
        NBABoxScoreDao.dropTable(db, ifExists);
        NBANewsContentDao.dropTable(db, ifExists);
        NBALeagueStatsTypeDao.dropTable(db, ifExists);
        NFLLinkDao.dropTable(db, ifExists);
        NBABoxScoreTypeDao.dropTable(db, ifExists);
        OlympicNewsEventDao.dropTable(db, ifExists);
        OlympicNewsLinkDao.dropTable(db, ifExists);
        MLBBoxScoreValueDao.dropTable(db, ifExists);
        MLBBoxScoreDao.dropTable(db, ifExists);
        MLBScoreDao.dropTable(db, ifExists);
        NFLLeagueStatsValueDao.dropTable(db, ifExists);
        MLBContentDao.dropTable(db, ifExists);
        NFLCalendarDao.dropTable(db, ifExists);
        TeamNewsWrapDao.dropTable(db, ifExists);
        MLBMatchDao.dropTable(db, ifExists);
        NFLMatchUpDao.dropTable(db, ifExists);
        MLBLeagueStatsTypeDao.dropTable(db, ifExists);
        NFLNewsContentDao.dropTable(db, ifExists);
        OlympicCalendarDao.dropTable(db, ifExists);
        BettingDao.dropTable(db, ifExists);
        PredictionAnswerDao.dropTable(db, ifExists);
        NBATeamCalendarDao.dropTable(db, ifExists);
        NbaTeamProfileDao.dropTable(db, ifExists);
        NbaTeamCoachDao.dropTable(db, ifExists);
        NbaTeamVenueDao.dropTable(db, ifExists);
        NflTeamProfileDao.dropTable(db, ifExists);
        NflTeamCoachDao.dropTable(db, ifExists);
        NFLTeamCalendarDao.dropTable(db, ifExists);
        NflTeamVenueDao.dropTable(db, ifExists);
        MLBTeamCalendarDao.dropTable(db, ifExists);
        MlbTeamCoachDao.dropTable(db, ifExists);
        MlbTeamVenueDao.dropTable(db, ifExists);
        MlbTeamProfileDao.dropTable(db, ifExists);
        NFLNewsLinkDao.dropTable(db, ifExists);
        MyAnswerPredictionsDao.dropTable(db, ifExists);
        CommentDao.dropTable(db, ifExists);
        PlayerDao.dropTable(db, ifExists);
        NFLBoxScoreValueDao.dropTable(db, ifExists);
        MLBEventDao.dropTable(db, ifExists);
        OlympicNewsContentDao.dropTable(db, ifExists);
        NBANewsEventDao.dropTable(db, ifExists);
        NBALinkDao.dropTable(db, ifExists);
        NBAPlayoffSeriesDao.dropTable(db, ifExists);
        NFLNewsEventDao.dropTable(db, ifExists);
        MLBMatchPlayerDao.dropTable(db, ifExists);
        NBABoxScoreValueDao.dropTable(db, ifExists);
        TeamNewsLinkDao.dropTable(db, ifExists);
        OlympicLinkDao.dropTable(db, ifExists);
        MLBSeriesGameDao.dropTable(db, ifExists);
        MLBLeagueStatsValueDao.dropTable(db, ifExists);
        NBAMatchDao.dropTable(db, ifExists);
        NBAScoreDao.dropTable(db, ifExists);
        NFLPlayoffSeriesDao.dropTable(db, ifExists);
        MLBBoxScoreTypeDao.dropTable(db, ifExists);
        MLBNewsContentDao.dropTable(db, ifExists);
        OlympicMatchDao.dropTable(db, ifExists);
        ThreadDao.dropTable(db, ifExists);
        OlympicScoreDao.dropTable(db, ifExists);
        OlympicContentDao.dropTable(db, ifExists);
        NFLSeriesGameDao.dropTable(db, ifExists);
        NBAMatchUpDao.dropTable(db, ifExists);
        MLBPlayoffSeriesDao.dropTable(db, ifExists);
        NBAEventDao.dropTable(db, ifExists);
        CPUserValueDao.dropTable(db, ifExists);
        NBANewsLinkDao.dropTable(db, ifExists);
        AchievementDao.dropTable(db, ifExists);
        NBACalendarDao.dropTable(db, ifExists);
        NbaPlayerProfileDao.dropTable(db, ifExists);
        NbaPlayerStatisticValueDao.dropTable(db, ifExists);
        NbaPlayerSeasonDao.dropTable(db, ifExists);
        NflPlayerSeasonDao.dropTable(db, ifExists);
        NflPlayerProfileDao.dropTable(db, ifExists);
        MlbPlayerProfileDao.dropTable(db, ifExists);
        MlbPlayerSeasonDao.dropTable(db, ifExists);
        OlympicEventDao.dropTable(db, ifExists);
    }

    /**
     * Convenience path for development builds: opening through DevOpenHelper means a version
     * mismatch wipes every table before the session is returned. getWritableDb is what triggers
     * onCreate or onUpgrade, so the schema is ready before the DaoMaster registers its DAOs.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a raw Android database in greenDAO's Database abstraction so both constructors end up
     * in the same registration code below.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base constructor stores the database and the schema version; each registerDaoClass
        // call then builds a configuration for one DAO (table name, columns, key) and puts it in
        // daoConfigMap, which every session created later receives. A DAO left out of this list is
        // not available from sessions even if its table exists.
        super(db, SCHEMA_VERSION);
        registerDaoClass(NFLBoxScoreTypeDao.class);
        registerDaoClass(CCTriggerStatusDao.class);
        registerDaoClass(NFLBoxScoreDao.class);
        registerDaoClass(MLBCalendarDao.class);
        registerDaoClass(MLBNewsEventDao.class);
        registerDaoClass(TeamNewsContentDao.class);
        registerDaoClass(MLBNewsLinkDao.class);
        registerDaoClass(TeamDao.class);
        registerDaoClass(MLBPitchDao.class);
        registerDaoClass(NFLContentDao.class);
        registerDaoClass(NBASeriesGameDao.class);
        registerDaoClass(MLBLinkDao.class);
        registerDaoClass(TeamNewsEventDao.class);
        registerDaoClass(VenueDao.class);
        registerDaoClass(NFLMatchDao.class);
        registerDaoClass(NFLScoreDao.class);
        registerDaoClass(NFLLeagueStatsTypeDao.class);
        registerDaoClass(InstantArticleDao.class);
        registerDaoClass(MediaDao.class);
        registerDaoClass(PredictionDao.class);
        registerDaoClass(NBALeagueStatsValueDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(NFLEventDao.class);
        registerDaoClass(OlympicMatchUpDao.class);
        registerDaoClass(NBAContentDao.class);
        registerDaoClass(NBABoxScoreDao.class);
        registerDaoClass(NBANewsContentDao.class);
        registerDaoClass(NBALeagueStatsTypeDao.class);
        registerDaoClass(NFLLinkDao.class);
        registerDaoClass(NBABoxScoreTypeDao.class);
        registerDaoClass(OlympicNewsEventDao.class);
        registerDaoClass(OlympicNewsLinkDao.class);
        registerDaoClass(MLBBoxScoreValueDao.class);
        registerDaoClass(MLBBoxScoreDao.class);
        registerDaoClass(MLBScoreDao.class);
        registerDaoClass(NFLLeagueStatsValueDao.class);
        registerDaoClass(MLBContentDao.class);
        registerDaoClass(NFLCalendarDao.class);
        registerDaoClass(TeamNewsWrapDao.class);
        registerDaoClass(MLBMatchDao.class);
        registerDaoClass(NFLMatchUpDao.class);
        registerDaoClass(MLBLeagueStatsTypeDao.class);
        registerDaoClass(NFLNewsContentDao.class);
        registerDaoClass(OlympicCalendarDao.class);
        registerDaoClass(BettingDao.class);
        registerDaoClass(PredictionAnswerDao.class);
        registerDaoClass(NBATeamCalendarDao.class);
        registerDaoClass(NbaTeamProfileDao.class);
        registerDaoClass(NbaTeamCoachDao.class);
        registerDaoClass(NbaTeamVenueDao.class);
        registerDaoClass(NflTeamProfileDao.class);
        registerDaoClass(NflTeamCoachDao.class);
        registerDaoClass(NFLTeamCalendarDao.class);
        registerDaoClass(NflTeamVenueDao.class);
        registerDaoClass(MLBTeamCalendarDao.class);
        registerDaoClass(MlbTeamCoachDao.class);
        registerDaoClass(MlbTeamVenueDao.class);
        registerDaoClass(MlbTeamProfileDao.class);
        registerDaoClass(NFLNewsLinkDao.class);
        registerDaoClass(MyAnswerPredictionsDao.class);
        registerDaoClass(CommentDao.class);
        registerDaoClass(PlayerDao.class);
        registerDaoClass(NFLBoxScoreValueDao.class);
        registerDaoClass(MLBEventDao.class);
        registerDaoClass(OlympicNewsContentDao.class);
        registerDaoClass(NBANewsEventDao.class);
        registerDaoClass(NBALinkDao.class);
        registerDaoClass(NBAPlayoffSeriesDao.class);
        registerDaoClass(NFLNewsEventDao.class);
        registerDaoClass(MLBMatchPlayerDao.class);
        registerDaoClass(NBABoxScoreValueDao.class);
        registerDaoClass(TeamNewsLinkDao.class);
        registerDaoClass(OlympicLinkDao.class);
        registerDaoClass(MLBSeriesGameDao.class);
        registerDaoClass(MLBLeagueStatsValueDao.class);
        registerDaoClass(NBAMatchDao.class);
        registerDaoClass(NBAScoreDao.class);
        registerDaoClass(NFLPlayoffSeriesDao.class);
        registerDaoClass(MLBBoxScoreTypeDao.class);
        registerDaoClass(MLBNewsContentDao.class);
        registerDaoClass(OlympicMatchDao.class);
        registerDaoClass(ThreadDao.class);
        registerDaoClass(OlympicScoreDao.class);
        registerDaoClass(OlympicContentDao.class);
        registerDaoClass(NFLSeriesGameDao.class);
        registerDaoClass(NBAMatchUpDao.class);
        registerDaoClass(MLBPlayoffSeriesDao.class);
        registerDaoClass(NBAEventDao.class);
        registerDaoClass(CPUserValueDao.class);
        registerDaoClass(NBANewsLinkDao.class);
        registerDaoClass(AchievementDao.class);
        registerDaoClass(NBACalendarDao.class);
        registerDaoClass(NbaPlayerProfileDao.class);
        registerDaoClass(NbaPlayerStatisticValueDao.class);
        registerDaoClass(NbaPlayerSeasonDao.class);
        registerDaoClass(NflPlayerSeasonDao.class);
        registerDaoClass(NflPlayerProfileDao.class);
        registerDaoClass(MlbPlayerProfileDao.class);
        registerDaoClass(MlbPlayerSeasonDao.class);
        registerDaoClass(OlympicEventDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Uses the Session identity scope, so within one session loading the same primary key
        // twice yields the same cached entity object instead of a fresh copy; a new session starts
        // with an empty cache.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the caching mode, for example IdentityScopeType.None to get a fresh
        // entity on every load; the same daoConfigMap built in the constructor is shared.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Left abstract so each subclass decides how an existing database is upgraded; it fixes only
     * creation. Passing SCHEMA_VERSION to the base helper is what lets it compare the file's
     * stored version with the current one on open.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Same as the two-argument form but lets the caller supply the cursor factory used for
         * queries on this database.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Development helper whose onUpgrade discards all stored data; the javadoc above restricts
         * it to development use, and the constructors only forward to OpenHelper.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * Forwards the custom cursor factory to OpenHelper, keeping the same drop-and-recreate
         * upgrade behavior.
         */
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drop must come first: onCreate calls createAllTables with ifNotExists false, which
            // would fail on any table still present; ifExists true here tolerates tables that the
            // old schema never had.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
