/*
 * Builds one greenDAO session over a database: for each entity type it clones the shared DaoConfig
 * template from the supplied map, gives the clone an identity scope of the requested kind, wraps
 * it in that entity's DAO and registers the DAO under the entity class. The constructor does this
 * in three fixed passes (configs, then DAOs, then registration), because each DAO needs its
 * finished config and registration needs the finished DAO. The cloned configs hold the
 * identity-scope caches that the DAOs use and that clear() empties. The getters only hand back the
 * DAO instances built here, so callers of one session share the same DAOs and caches.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.entities.player.mlb.MlbPlayerProfile;
import com.dalnolin.model.entities.player.mlb.MlbPlayerProfileDao;
import com.dalnolin.model.entities.player.mlb.MlbPlayerSeason;
import com.dalnolin.model.entities.player.mlb.MlbPlayerSeasonDao;
import com.dalnolin.model.entities.player.nba.NbaPlayerProfile;
import com.dalnolin.model.entities.player.nba.NbaPlayerProfileDao;
import com.dalnolin.model.entities.player.nba.NbaPlayerSeason;
import com.dalnolin.model.entities.player.nba.NbaPlayerSeasonDao;
import com.dalnolin.model.entities.player.nba.NbaPlayerStatisticValue;
import com.dalnolin.model.entities.player.nba.NbaPlayerStatisticValueDao;
import com.dalnolin.model.entities.player.nfl.NflPlayerProfile;
import com.dalnolin.model.entities.player.nfl.NflPlayerProfileDao;
import com.dalnolin.model.entities.player.nfl.NflPlayerSeason;
import com.dalnolin.model.entities.player.nfl.NflPlayerSeasonDao;
import com.dalnolin.model.entities.team.mlb.MLBTeamCalendar;
import com.dalnolin.model.entities.team.mlb.MLBTeamCalendarDao;
import com.dalnolin.model.entities.team.mlb.MlbTeamCoach;
import com.dalnolin.model.entities.team.mlb.MlbTeamCoachDao;
import com.dalnolin.model.entities.team.mlb.MlbTeamProfile;
import com.dalnolin.model.entities.team.mlb.MlbTeamProfileDao;
import com.dalnolin.model.entities.team.mlb.MlbTeamVenue;
import com.dalnolin.model.entities.team.mlb.MlbTeamVenueDao;
import com.dalnolin.model.entities.team.nba.NBATeamCalendar;
import com.dalnolin.model.entities.team.nba.NBATeamCalendarDao;
import com.dalnolin.model.entities.team.nba.NbaTeamCoach;
import com.dalnolin.model.entities.team.nba.NbaTeamCoachDao;
import com.dalnolin.model.entities.team.nba.NbaTeamProfile;
import com.dalnolin.model.entities.team.nba.NbaTeamProfileDao;
import com.dalnolin.model.entities.team.nba.NbaTeamVenue;
import com.dalnolin.model.entities.team.nba.NbaTeamVenueDao;
import com.dalnolin.model.entities.team.nfl.NFLTeamCalendar;
import com.dalnolin.model.entities.team.nfl.NFLTeamCalendarDao;
import com.dalnolin.model.entities.team.nfl.NflTeamCoach;
import com.dalnolin.model.entities.team.nfl.NflTeamCoachDao;
import com.dalnolin.model.entities.team.nfl.NflTeamProfile;
import com.dalnolin.model.entities.team.nfl.NflTeamProfileDao;
import com.dalnolin.model.entities.team.nfl.NflTeamVenue;
import com.dalnolin.model.entities.team.nfl.NflTeamVenueDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * A unit of work over the database, extending greenDAO's AbstractDaoSession. Everything is fixed
 * once the constructor returns: no field is reassigned afterwards, and the only later state change
 * is clear() emptying caches. Adding an entity means touching seven places in step: a config
 * field, a DAO field, the clone-and-init block, the DAO construction, the registerDao call, the
 * clearIdentityScope call and a getter. Missing the clear() line leaves that entity cached across
 * clears, and missing registerDao breaks the session's class-based calls for it.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config field is this session's own copy of one DAO's template config from the
     * constructor's map. It carries the table metadata the DAO reads and the identity scope
     * created for this session. Being final, each is assigned exactly once in the constructor, and
     * the compiler rejects a constructor path that leaves one unassigned.
     */
    private final DaoConfig nFLBoxScoreTypeDaoConfig;
    private final DaoConfig cCTriggerStatusDaoConfig;
    private final DaoConfig nFLBoxScoreDaoConfig;
    private final DaoConfig mLBCalendarDaoConfig;
    private final DaoConfig mLBNewsEventDaoConfig;
    private final DaoConfig teamNewsContentDaoConfig;
    private final DaoConfig mLBNewsLinkDaoConfig;
    private final DaoConfig teamDaoConfig;
    private final DaoConfig mLBPitchDaoConfig;
    private final DaoConfig nFLContentDaoConfig;
    private final DaoConfig nBASeriesGameDaoConfig;
    private final DaoConfig mLBLinkDaoConfig;
    private final DaoConfig teamNewsEventDaoConfig;
    private final DaoConfig venueDaoConfig;
    private final DaoConfig nFLMatchDaoConfig;
    private final DaoConfig nFLScoreDaoConfig;
    private final DaoConfig nFLLeagueStatsTypeDaoConfig;
    private final DaoConfig instantArticleDaoConfig;
    private final DaoConfig mediaDaoConfig;
    private final DaoConfig predictionDaoConfig;
    private final DaoConfig nBALeagueStatsValueDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig nFLEventDaoConfig;
    private final DaoConfig olympicMatchUpDaoConfig;
    private final DaoConfig nBAContentDaoConfig;
    private final DaoConfig nBABoxScoreDaoConfig;
    private final DaoConfig nBANewsContentDaoConfig;
    private final DaoConfig nBALeagueStatsTypeDaoConfig;
    private final DaoConfig nFLLinkDaoConfig;
    private final DaoConfig nBABoxScoreTypeDaoConfig;
    private final DaoConfig olympicNewsEventDaoConfig;
    private final DaoConfig olympicNewsLinkDaoConfig;
    private final DaoConfig mLBBoxScoreValueDaoConfig;
    private final DaoConfig mLBBoxScoreDaoConfig;
    private final DaoConfig mLBScoreDaoConfig;
    private final DaoConfig nFLLeagueStatsValueDaoConfig;
    private final DaoConfig mLBContentDaoConfig;
    private final DaoConfig nFLCalendarDaoConfig;
    private final DaoConfig teamNewsWrapDaoConfig;
    private final DaoConfig mLBMatchDaoConfig;
    private final DaoConfig nFLMatchUpDaoConfig;
    private final DaoConfig mLBLeagueStatsTypeDaoConfig;
    private final DaoConfig nFLNewsContentDaoConfig;
    private final DaoConfig olympicCalendarDaoConfig;
    private final DaoConfig bettingDaoConfig;
    private final DaoConfig predictionAnswerDaoConfig;
    private final DaoConfig nBATeamCalendarDaoConfig;
    /**
     * The nba, nfl and mlb team configs from here to mlbTeamProfileDaoConfig belong to DAO classes
     * imported from the team subpackages. The names mix casing, for example
     * nBATeamCalendarDaoConfig next to nbaTeamProfileDaoConfig, and each spelling pairs with its
     * own DAO class, so the exact names must be kept when editing.
     */
    private final DaoConfig nbaTeamProfileDaoConfig;
    private final DaoConfig nbaTeamCoachDaoConfig;
    private final DaoConfig nbaTeamVenueDaoConfig;
    private final DaoConfig nflTeamProfileDaoConfig;
    private final DaoConfig nflTeamCoachDaoConfig;
    private final DaoConfig nFLTeamCalendarDaoConfig;
    private final DaoConfig nflTeamVenueDaoConfig;
    private final DaoConfig mLBTeamCalendarDaoConfig;
    private final DaoConfig mlbTeamCoachDaoConfig;
    private final DaoConfig mlbTeamVenueDaoConfig;
    private final DaoConfig mlbTeamProfileDaoConfig;
    private final DaoConfig nFLNewsLinkDaoConfig;
    private final DaoConfig myAnswerPredictionsDaoConfig;
    private final DaoConfig commentDaoConfig;
    private final DaoConfig playerDaoConfig;
    private final DaoConfig nFLBoxScoreValueDaoConfig;
    private final DaoConfig mLBEventDaoConfig;
    private final DaoConfig olympicNewsContentDaoConfig;
    private final DaoConfig nBANewsEventDaoConfig;
    private final DaoConfig nBALinkDaoConfig;
    private final DaoConfig nBAPlayoffSeriesDaoConfig;
    private final DaoConfig nFLNewsEventDaoConfig;
    private final DaoConfig mLBMatchPlayerDaoConfig;
    private final DaoConfig nBABoxScoreValueDaoConfig;
    private final DaoConfig teamNewsLinkDaoConfig;
    private final DaoConfig olympicLinkDaoConfig;
    private final DaoConfig mLBSeriesGameDaoConfig;
    private final DaoConfig mLBLeagueStatsValueDaoConfig;
    private final DaoConfig nBAMatchDaoConfig;
    private final DaoConfig nBAScoreDaoConfig;
    private final DaoConfig nFLPlayoffSeriesDaoConfig;
    private final DaoConfig mLBBoxScoreTypeDaoConfig;
    private final DaoConfig mLBNewsContentDaoConfig;
    private final DaoConfig olympicMatchDaoConfig;
    private final DaoConfig threadDaoConfig;
    private final DaoConfig olympicScoreDaoConfig;
    private final DaoConfig olympicContentDaoConfig;
    private final DaoConfig nFLSeriesGameDaoConfig;
    private final DaoConfig nBAMatchUpDaoConfig;
    private final DaoConfig mLBPlayoffSeriesDaoConfig;
    private final DaoConfig nBAEventDaoConfig;
    private final DaoConfig cPUserValueDaoConfig;
    private final DaoConfig nBANewsLinkDaoConfig;
    private final DaoConfig achievementDaoConfig;
    private final DaoConfig nBACalendarDaoConfig;
    /**
     * Player-related configs for the nba, nfl and mlb player subpackages. Only the nba group has a
     * statistic-value config beside its profile and season configs; the nfl and mlb groups have a
     * profile and a season config each.
     */
    private final DaoConfig nbaPlayerProfileDaoConfig;
    private final DaoConfig nbaPlayerStatisticValueDaoConfig;
    private final DaoConfig nbaPlayerSeasonDaoConfig;
    private final DaoConfig nflPlayerSeasonDaoConfig;
    private final DaoConfig nflPlayerProfileDaoConfig;
    private final DaoConfig mlbPlayerProfileDaoConfig;
    private final DaoConfig mlbPlayerSeasonDaoConfig;
    /**
     * Last config field; the same declaration order is used in the constructor blocks, the DAO
     * construction, registration, clear() and the getters, which makes it easy to check that an
     * entity appears in every list.
     */
    private final DaoConfig olympicEventDaoConfig;

    /**
     * One DAO per config above, each created in the constructor from the config of the same
     * entity. These are the objects the getters return, so a caller receives the same DAO instance
     * every time it asks this session, and that DAO always works through this session's identity
     * scope.
     */
    private final NFLBoxScoreTypeDao nFLBoxScoreTypeDao;
    private final CCTriggerStatusDao cCTriggerStatusDao;
    private final NFLBoxScoreDao nFLBoxScoreDao;
    private final MLBCalendarDao mLBCalendarDao;
    private final MLBNewsEventDao mLBNewsEventDao;
    private final TeamNewsContentDao teamNewsContentDao;
    private final MLBNewsLinkDao mLBNewsLinkDao;
    private final TeamDao teamDao;
    private final MLBPitchDao mLBPitchDao;
    private final NFLContentDao nFLContentDao;
    private final NBASeriesGameDao nBASeriesGameDao;
    private final MLBLinkDao mLBLinkDao;
    private final TeamNewsEventDao teamNewsEventDao;
    private final VenueDao venueDao;
    private final NFLMatchDao nFLMatchDao;
    private final NFLScoreDao nFLScoreDao;
    private final NFLLeagueStatsTypeDao nFLLeagueStatsTypeDao;
    private final InstantArticleDao instantArticleDao;
    private final MediaDao mediaDao;
    private final PredictionDao predictionDao;
    private final NBALeagueStatsValueDao nBALeagueStatsValueDao;
    private final UserDao userDao;
    private final NFLEventDao nFLEventDao;
    private final OlympicMatchUpDao olympicMatchUpDao;
    private final NBAContentDao nBAContentDao;
    private final NBABoxScoreDao nBABoxScoreDao;
    private final NBANewsContentDao nBANewsContentDao;
    private final NBALeagueStatsTypeDao nBALeagueStatsTypeDao;
    private final NFLLinkDao nFLLinkDao;
    private final NBABoxScoreTypeDao nBABoxScoreTypeDao;
    private final OlympicNewsEventDao olympicNewsEventDao;
    private final OlympicNewsLinkDao olympicNewsLinkDao;
    private final MLBBoxScoreValueDao mLBBoxScoreValueDao;
    private final MLBBoxScoreDao mLBBoxScoreDao;
    private final MLBScoreDao mLBScoreDao;
    private final NFLLeagueStatsValueDao nFLLeagueStatsValueDao;
    private final MLBContentDao mLBContentDao;
    private final NFLCalendarDao nFLCalendarDao;
    private final TeamNewsWrapDao teamNewsWrapDao;
    private final MLBMatchDao mLBMatchDao;
    private final NFLMatchUpDao nFLMatchUpDao;
    private final MLBLeagueStatsTypeDao mLBLeagueStatsTypeDao;
    private final NFLNewsContentDao nFLNewsContentDao;
    private final OlympicCalendarDao olympicCalendarDao;
    private final BettingDao bettingDao;
    private final PredictionAnswerDao predictionAnswerDao;
    /**
     * Team DAO fields whose types come from the team.nba, team.nfl and team.mlb imports rather
     * than from this package. NBATeamCalendarDao and NbaTeamProfileDao are separate classes
     * despite the similar prefix, and each calendar, coach, venue and profile type has its own
     * table-level DAO.
     */
    private final NBATeamCalendarDao nBATeamCalendarDao;
    private final NbaTeamProfileDao nbaTeamProfileDao;
    private final NbaTeamCoachDao nbaTeamCoachDao;
    private final NbaTeamVenueDao nbaTeamVenueDao;
    private final NflTeamProfileDao nflTeamProfileDao;
    private final NflTeamCoachDao nflTeamCoachDao;
    private final NFLTeamCalendarDao nFLTeamCalendarDao;
    private final NflTeamVenueDao nflTeamVenueDao;
    private final MLBTeamCalendarDao mLBTeamCalendarDao;
    private final MlbTeamCoachDao mlbTeamCoachDao;
    private final MlbTeamVenueDao mlbTeamVenueDao;
    private final MlbTeamProfileDao mlbTeamProfileDao;
    private final NFLNewsLinkDao nFLNewsLinkDao;
    private final MyAnswerPredictionsDao myAnswerPredictionsDao;
    private final CommentDao commentDao;
    private final PlayerDao playerDao;
    private final NFLBoxScoreValueDao nFLBoxScoreValueDao;
    private final MLBEventDao mLBEventDao;
    private final OlympicNewsContentDao olympicNewsContentDao;
    private final NBANewsEventDao nBANewsEventDao;
    private final NBALinkDao nBALinkDao;
    private final NBAPlayoffSeriesDao nBAPlayoffSeriesDao;
    private final NFLNewsEventDao nFLNewsEventDao;
    private final MLBMatchPlayerDao mLBMatchPlayerDao;
    private final NBABoxScoreValueDao nBABoxScoreValueDao;
    private final TeamNewsLinkDao teamNewsLinkDao;
    private final OlympicLinkDao olympicLinkDao;
    private final MLBSeriesGameDao mLBSeriesGameDao;
    private final MLBLeagueStatsValueDao mLBLeagueStatsValueDao;
    private final NBAMatchDao nBAMatchDao;
    private final NBAScoreDao nBAScoreDao;
    private final NFLPlayoffSeriesDao nFLPlayoffSeriesDao;
    private final MLBBoxScoreTypeDao mLBBoxScoreTypeDao;
    private final MLBNewsContentDao mLBNewsContentDao;
    private final OlympicMatchDao olympicMatchDao;
    private final ThreadDao threadDao;
    private final OlympicScoreDao olympicScoreDao;
    private final OlympicContentDao olympicContentDao;
    private final NFLSeriesGameDao nFLSeriesGameDao;
    private final NBAMatchUpDao nBAMatchUpDao;
    private final MLBPlayoffSeriesDao mLBPlayoffSeriesDao;
    private final NBAEventDao nBAEventDao;
    private final CPUserValueDao cPUserValueDao;
    private final NBANewsLinkDao nBANewsLinkDao;
    private final AchievementDao achievementDao;
    private final NBACalendarDao nBACalendarDao;
    /**
     * Player DAOs from the player subpackages; like the team DAOs they are imported explicitly,
     * while all other DAO types used here resolve from this same package without an import.
     */
    private final NbaPlayerProfileDao nbaPlayerProfileDao;
    private final NbaPlayerStatisticValueDao nbaPlayerStatisticValueDao;
    private final NbaPlayerSeasonDao nbaPlayerSeasonDao;
    private final NflPlayerSeasonDao nflPlayerSeasonDao;
    private final NflPlayerProfileDao nflPlayerProfileDao;
    private final MlbPlayerProfileDao mlbPlayerProfileDao;
    private final MlbPlayerSeasonDao mlbPlayerSeasonDao;
    /**
     * The last DAO field; its config, construction, registration, clear line and getter are also
     * last in their lists.
     */
    private final OlympicEventDao olympicEventDao;

    /**
     * daoConfigMap must hold an entry for every DAO class looked up below. A missing entry makes
     * get return null, and the clone call then throws NullPointerException, so construction fails
     * before any DAO exists. The type argument decides caching: IdentityScopeType.Session gives
     * each config its own cache of loaded entities, while IdentityScopeType.None gives none. The
     * map itself is not modified; only clones are initialised, so several sessions can be built
     * from the same map.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to AbstractDaoSession, which keeps it for session-wide operations
        // such as runInTx and callInTx. It has to come first because Java requires the superclass
        // constructor call before any other statement.
        super(db);

        // First pass: each template is cloned, and the identity scope is set on the clone only.
        // Two sessions built from the same map therefore get separate caches. With
        // IdentityScopeType.Session, loading the row with key 7 twice through this session returns
        // the same object both times, while a second session built from the same map loads its own
        // object for key 7.
        nFLBoxScoreTypeDaoConfig = daoConfigMap.get(NFLBoxScoreTypeDao.class).clone();
        nFLBoxScoreTypeDaoConfig.initIdentityScope(type);

        // Every block in this pass has the same two steps in the same order. The scope must be
        // initialised on the clone before the DAO is built, so that the DAO's loads and inserts
        // find the scope already in place.
        cCTriggerStatusDaoConfig = daoConfigMap.get(CCTriggerStatusDao.class).clone();
        cCTriggerStatusDaoConfig.initIdentityScope(type);

        nFLBoxScoreDaoConfig = daoConfigMap.get(NFLBoxScoreDao.class).clone();
        nFLBoxScoreDaoConfig.initIdentityScope(type);

        mLBCalendarDaoConfig = daoConfigMap.get(MLBCalendarDao.class).clone();
        mLBCalendarDaoConfig.initIdentityScope(type);

        mLBNewsEventDaoConfig = daoConfigMap.get(MLBNewsEventDao.class).clone();
        mLBNewsEventDaoConfig.initIdentityScope(type);

        teamNewsContentDaoConfig = daoConfigMap.get(TeamNewsContentDao.class).clone();
        teamNewsContentDaoConfig.initIdentityScope(type);

        mLBNewsLinkDaoConfig = daoConfigMap.get(MLBNewsLinkDao.class).clone();
        mLBNewsLinkDaoConfig.initIdentityScope(type);

        // The config for the plain Team entity, kept apart from the per-sport team profile configs
        // further down; each maps to its own DAO and cache, so clearing or reading one never
        // touches the other.
        teamDaoConfig = daoConfigMap.get(TeamDao.class).clone();
        teamDaoConfig.initIdentityScope(type);

        mLBPitchDaoConfig = daoConfigMap.get(MLBPitchDao.class).clone();
        mLBPitchDaoConfig.initIdentityScope(type);

        nFLContentDaoConfig = daoConfigMap.get(NFLContentDao.class).clone();
        nFLContentDaoConfig.initIdentityScope(type);

        nBASeriesGameDaoConfig = daoConfigMap.get(NBASeriesGameDao.class).clone();
        nBASeriesGameDaoConfig.initIdentityScope(type);

        mLBLinkDaoConfig = daoConfigMap.get(MLBLinkDao.class).clone();
        mLBLinkDaoConfig.initIdentityScope(type);

        teamNewsEventDaoConfig = daoConfigMap.get(TeamNewsEventDao.class).clone();
        teamNewsEventDaoConfig.initIdentityScope(type);

        venueDaoConfig = daoConfigMap.get(VenueDao.class).clone();
        venueDaoConfig.initIdentityScope(type);

        nFLMatchDaoConfig = daoConfigMap.get(NFLMatchDao.class).clone();
        nFLMatchDaoConfig.initIdentityScope(type);

        nFLScoreDaoConfig = daoConfigMap.get(NFLScoreDao.class).clone();
        nFLScoreDaoConfig.initIdentityScope(type);

        nFLLeagueStatsTypeDaoConfig = daoConfigMap.get(NFLLeagueStatsTypeDao.class).clone();
        nFLLeagueStatsTypeDaoConfig.initIdentityScope(type);

        instantArticleDaoConfig = daoConfigMap.get(InstantArticleDao.class).clone();
        instantArticleDaoConfig.initIdentityScope(type);

        mediaDaoConfig = daoConfigMap.get(MediaDao.class).clone();
        mediaDaoConfig.initIdentityScope(type);

        predictionDaoConfig = daoConfigMap.get(PredictionDao.class).clone();
        predictionDaoConfig.initIdentityScope(type);

        nBALeagueStatsValueDaoConfig = daoConfigMap.get(NBALeagueStatsValueDao.class).clone();
        nBALeagueStatsValueDaoConfig.initIdentityScope(type);

        // The User entity's config follows the same pattern. Under IdentityScopeType.Session, a
        // user object held by the caller and the one returned by a later load with the same key
        // are the same instance until clear() runs.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        nFLEventDaoConfig = daoConfigMap.get(NFLEventDao.class).clone();
        nFLEventDaoConfig.initIdentityScope(type);

        olympicMatchUpDaoConfig = daoConfigMap.get(OlympicMatchUpDao.class).clone();
        olympicMatchUpDaoConfig.initIdentityScope(type);

        nBAContentDaoConfig = daoConfigMap.get(NBAContentDao.class).clone();
        nBAContentDaoConfig.initIdentityScope(type);

        nBABoxScoreDaoConfig = daoConfigMap.get(NBABoxScoreDao.class).clone();
        nBABoxScoreDaoConfig.initIdentityScope(type);

        nBANewsContentDaoConfig = daoConfigMap.get(NBANewsContentDao.class).clone();
        nBANewsContentDaoConfig.initIdentityScope(type);

        nBALeagueStatsTypeDaoConfig = daoConfigMap.get(NBALeagueStatsTypeDao.class).clone();
        nBALeagueStatsTypeDaoConfig.initIdentityScope(type);

        nFLLinkDaoConfig = daoConfigMap.get(NFLLinkDao.class).clone();
        nFLLinkDaoConfig.initIdentityScope(type);

        nBABoxScoreTypeDaoConfig = daoConfigMap.get(NBABoxScoreTypeDao.class).clone();
        nBABoxScoreTypeDaoConfig.initIdentityScope(type);

        olympicNewsEventDaoConfig = daoConfigMap.get(OlympicNewsEventDao.class).clone();
        olympicNewsEventDaoConfig.initIdentityScope(type);

        olympicNewsLinkDaoConfig = daoConfigMap.get(OlympicNewsLinkDao.class).clone();
        olympicNewsLinkDaoConfig.initIdentityScope(type);

        mLBBoxScoreValueDaoConfig = daoConfigMap.get(MLBBoxScoreValueDao.class).clone();
        mLBBoxScoreValueDaoConfig.initIdentityScope(type);

        mLBBoxScoreDaoConfig = daoConfigMap.get(MLBBoxScoreDao.class).clone();
        mLBBoxScoreDaoConfig.initIdentityScope(type);

        mLBScoreDaoConfig = daoConfigMap.get(MLBScoreDao.class).clone();
        mLBScoreDaoConfig.initIdentityScope(type);

        nFLLeagueStatsValueDaoConfig = daoConfigMap.get(NFLLeagueStatsValueDao.class).clone();
        nFLLeagueStatsValueDaoConfig.initIdentityScope(type);

        mLBContentDaoConfig = daoConfigMap.get(MLBContentDao.class).clone();
        mLBContentDaoConfig.initIdentityScope(type);

        nFLCalendarDaoConfig = daoConfigMap.get(NFLCalendarDao.class).clone();
        nFLCalendarDaoConfig.initIdentityScope(type);

        teamNewsWrapDaoConfig = daoConfigMap.get(TeamNewsWrapDao.class).clone();
        teamNewsWrapDaoConfig.initIdentityScope(type);

        mLBMatchDaoConfig = daoConfigMap.get(MLBMatchDao.class).clone();
        mLBMatchDaoConfig.initIdentityScope(type);

        nFLMatchUpDaoConfig = daoConfigMap.get(NFLMatchUpDao.class).clone();
        nFLMatchUpDaoConfig.initIdentityScope(type);

        mLBLeagueStatsTypeDaoConfig = daoConfigMap.get(MLBLeagueStatsTypeDao.class).clone();
        mLBLeagueStatsTypeDaoConfig.initIdentityScope(type);

        nFLNewsContentDaoConfig = daoConfigMap.get(NFLNewsContentDao.class).clone();
        nFLNewsContentDaoConfig.initIdentityScope(type);

        olympicCalendarDaoConfig = daoConfigMap.get(OlympicCalendarDao.class).clone();
        olympicCalendarDaoConfig.initIdentityScope(type);

        bettingDaoConfig = daoConfigMap.get(BettingDao.class).clone();
        bettingDaoConfig.initIdentityScope(type);

        predictionAnswerDaoConfig = daoConfigMap.get(PredictionAnswerDao.class).clone();
        predictionAnswerDaoConfig.initIdentityScope(type);

        nBATeamCalendarDaoConfig = daoConfigMap.get(NBATeamCalendarDao.class).clone();
        nBATeamCalendarDaoConfig.initIdentityScope(type);

        // Team-profile configs for the three sports are looked up by their imported DAO classes.
        // If any of these DAO classes has no map entry, construction fails here even though the
        // other sports' configs were already cloned, because the constructor cannot partly
        // succeed.
        nbaTeamProfileDaoConfig = daoConfigMap.get(NbaTeamProfileDao.class).clone();
        nbaTeamProfileDaoConfig.initIdentityScope(type);

        nbaTeamCoachDaoConfig = daoConfigMap.get(NbaTeamCoachDao.class).clone();
        nbaTeamCoachDaoConfig.initIdentityScope(type);

        nbaTeamVenueDaoConfig = daoConfigMap.get(NbaTeamVenueDao.class).clone();
        nbaTeamVenueDaoConfig.initIdentityScope(type);

        nflTeamProfileDaoConfig = daoConfigMap.get(NflTeamProfileDao.class).clone();
        nflTeamProfileDaoConfig.initIdentityScope(type);

        nflTeamCoachDaoConfig = daoConfigMap.get(NflTeamCoachDao.class).clone();
        nflTeamCoachDaoConfig.initIdentityScope(type);

        nFLTeamCalendarDaoConfig = daoConfigMap.get(NFLTeamCalendarDao.class).clone();
        nFLTeamCalendarDaoConfig.initIdentityScope(type);

        nflTeamVenueDaoConfig = daoConfigMap.get(NflTeamVenueDao.class).clone();
        nflTeamVenueDaoConfig.initIdentityScope(type);

        mLBTeamCalendarDaoConfig = daoConfigMap.get(MLBTeamCalendarDao.class).clone();
        mLBTeamCalendarDaoConfig.initIdentityScope(type);

        mlbTeamCoachDaoConfig = daoConfigMap.get(MlbTeamCoachDao.class).clone();
        mlbTeamCoachDaoConfig.initIdentityScope(type);

        mlbTeamVenueDaoConfig = daoConfigMap.get(MlbTeamVenueDao.class).clone();
        mlbTeamVenueDaoConfig.initIdentityScope(type);

        mlbTeamProfileDaoConfig = daoConfigMap.get(MlbTeamProfileDao.class).clone();
        mlbTeamProfileDaoConfig.initIdentityScope(type);

        nFLNewsLinkDaoConfig = daoConfigMap.get(NFLNewsLinkDao.class).clone();
        nFLNewsLinkDaoConfig.initIdentityScope(type);

        myAnswerPredictionsDaoConfig = daoConfigMap.get(MyAnswerPredictionsDao.class).clone();
        myAnswerPredictionsDaoConfig.initIdentityScope(type);

        commentDaoConfig = daoConfigMap.get(CommentDao.class).clone();
        commentDaoConfig.initIdentityScope(type);

        // Player and the sport-specific player profile configs near the end of this pass are
        // separate entries. Each gets its own scope, so an entity cached as a Player is not shared
        // with any NbaPlayerProfile or similar entity.
        playerDaoConfig = daoConfigMap.get(PlayerDao.class).clone();
        playerDaoConfig.initIdentityScope(type);

        nFLBoxScoreValueDaoConfig = daoConfigMap.get(NFLBoxScoreValueDao.class).clone();
        nFLBoxScoreValueDaoConfig.initIdentityScope(type);

        mLBEventDaoConfig = daoConfigMap.get(MLBEventDao.class).clone();
        mLBEventDaoConfig.initIdentityScope(type);

        olympicNewsContentDaoConfig = daoConfigMap.get(OlympicNewsContentDao.class).clone();
        olympicNewsContentDaoConfig.initIdentityScope(type);

        nBANewsEventDaoConfig = daoConfigMap.get(NBANewsEventDao.class).clone();
        nBANewsEventDaoConfig.initIdentityScope(type);

        nBALinkDaoConfig = daoConfigMap.get(NBALinkDao.class).clone();
        nBALinkDaoConfig.initIdentityScope(type);

        nBAPlayoffSeriesDaoConfig = daoConfigMap.get(NBAPlayoffSeriesDao.class).clone();
        nBAPlayoffSeriesDaoConfig.initIdentityScope(type);

        nFLNewsEventDaoConfig = daoConfigMap.get(NFLNewsEventDao.class).clone();
        nFLNewsEventDaoConfig.initIdentityScope(type);

        mLBMatchPlayerDaoConfig = daoConfigMap.get(MLBMatchPlayerDao.class).clone();
        mLBMatchPlayerDaoConfig.initIdentityScope(type);

        nBABoxScoreValueDaoConfig = daoConfigMap.get(NBABoxScoreValueDao.class).clone();
        nBABoxScoreValueDaoConfig.initIdentityScope(type);

        teamNewsLinkDaoConfig = daoConfigMap.get(TeamNewsLinkDao.class).clone();
        teamNewsLinkDaoConfig.initIdentityScope(type);

        olympicLinkDaoConfig = daoConfigMap.get(OlympicLinkDao.class).clone();
        olympicLinkDaoConfig.initIdentityScope(type);

        mLBSeriesGameDaoConfig = daoConfigMap.get(MLBSeriesGameDao.class).clone();
        mLBSeriesGameDaoConfig.initIdentityScope(type);

        mLBLeagueStatsValueDaoConfig = daoConfigMap.get(MLBLeagueStatsValueDao.class).clone();
        mLBLeagueStatsValueDaoConfig.initIdentityScope(type);

        nBAMatchDaoConfig = daoConfigMap.get(NBAMatchDao.class).clone();
        nBAMatchDaoConfig.initIdentityScope(type);

        nBAScoreDaoConfig = daoConfigMap.get(NBAScoreDao.class).clone();
        nBAScoreDaoConfig.initIdentityScope(type);

        nFLPlayoffSeriesDaoConfig = daoConfigMap.get(NFLPlayoffSeriesDao.class).clone();
        nFLPlayoffSeriesDaoConfig.initIdentityScope(type);

        mLBBoxScoreTypeDaoConfig = daoConfigMap.get(MLBBoxScoreTypeDao.class).clone();
        mLBBoxScoreTypeDaoConfig.initIdentityScope(type);

        mLBNewsContentDaoConfig = daoConfigMap.get(MLBNewsContentDao.class).clone();
        mLBNewsContentDaoConfig.initIdentityScope(type);

        olympicMatchDaoConfig = daoConfigMap.get(OlympicMatchDao.class).clone();
        olympicMatchDaoConfig.initIdentityScope(type);

        // ThreadDao's config is handled like the others; the DAO class comes from this package.
        threadDaoConfig = daoConfigMap.get(ThreadDao.class).clone();
        threadDaoConfig.initIdentityScope(type);

        olympicScoreDaoConfig = daoConfigMap.get(OlympicScoreDao.class).clone();
        olympicScoreDaoConfig.initIdentityScope(type);

        olympicContentDaoConfig = daoConfigMap.get(OlympicContentDao.class).clone();
        olympicContentDaoConfig.initIdentityScope(type);

        nFLSeriesGameDaoConfig = daoConfigMap.get(NFLSeriesGameDao.class).clone();
        nFLSeriesGameDaoConfig.initIdentityScope(type);

        nBAMatchUpDaoConfig = daoConfigMap.get(NBAMatchUpDao.class).clone();
        nBAMatchUpDaoConfig.initIdentityScope(type);

        mLBPlayoffSeriesDaoConfig = daoConfigMap.get(MLBPlayoffSeriesDao.class).clone();
        mLBPlayoffSeriesDaoConfig.initIdentityScope(type);

        nBAEventDaoConfig = daoConfigMap.get(NBAEventDao.class).clone();
        nBAEventDaoConfig.initIdentityScope(type);

        cPUserValueDaoConfig = daoConfigMap.get(CPUserValueDao.class).clone();
        cPUserValueDaoConfig.initIdentityScope(type);

        nBANewsLinkDaoConfig = daoConfigMap.get(NBANewsLinkDao.class).clone();
        nBANewsLinkDaoConfig.initIdentityScope(type);

        achievementDaoConfig = daoConfigMap.get(AchievementDao.class).clone();
        achievementDaoConfig.initIdentityScope(type);

        nBACalendarDaoConfig = daoConfigMap.get(NBACalendarDao.class).clone();
        nBACalendarDaoConfig.initIdentityScope(type);

        // The player-subpackage configs are the last group in this pass apart from the Olympic
        // event config. They rely on the same map as the rest, so whatever builds the map must
        // include these DAO classes too.
        nbaPlayerProfileDaoConfig = daoConfigMap.get(NbaPlayerProfileDao.class).clone();
        nbaPlayerProfileDaoConfig.initIdentityScope(type);

        nbaPlayerStatisticValueDaoConfig = daoConfigMap.get(NbaPlayerStatisticValueDao.class).clone();
        nbaPlayerStatisticValueDaoConfig.initIdentityScope(type);

        nbaPlayerSeasonDaoConfig = daoConfigMap.get(NbaPlayerSeasonDao.class).clone();
        nbaPlayerSeasonDaoConfig.initIdentityScope(type);

        nflPlayerSeasonDaoConfig = daoConfigMap.get(NflPlayerSeasonDao.class).clone();
        nflPlayerSeasonDaoConfig.initIdentityScope(type);

        nflPlayerProfileDaoConfig = daoConfigMap.get(NflPlayerProfileDao.class).clone();
        nflPlayerProfileDaoConfig.initIdentityScope(type);

        mlbPlayerProfileDaoConfig = daoConfigMap.get(MlbPlayerProfileDao.class).clone();
        mlbPlayerProfileDaoConfig.initIdentityScope(type);

        mlbPlayerSeasonDaoConfig = daoConfigMap.get(MlbPlayerSeasonDao.class).clone();
        mlbPlayerSeasonDaoConfig.initIdentityScope(type);

        // After this block every config field is assigned, which the next pass relies on: each DAO
        // constructor below receives one of these finished configs.
        olympicEventDaoConfig = daoConfigMap.get(OlympicEventDao.class).clone();
        olympicEventDaoConfig.initIdentityScope(type);

        // Second pass: each DAO gets its finished config and a reference to this session. The
        // session is still mid-construction: DAO fields later in this list are still null and no
        // entity class is registered yet. A DAO constructor must therefore only keep the reference
        // and not use the session during construction.
        nFLBoxScoreTypeDao = new NFLBoxScoreTypeDao(nFLBoxScoreTypeDaoConfig, this);
        cCTriggerStatusDao = new CCTriggerStatusDao(cCTriggerStatusDaoConfig, this);
        nFLBoxScoreDao = new NFLBoxScoreDao(nFLBoxScoreDaoConfig, this);
        mLBCalendarDao = new MLBCalendarDao(mLBCalendarDaoConfig, this);
        mLBNewsEventDao = new MLBNewsEventDao(mLBNewsEventDaoConfig, this);
        // Each DAO is tied to exactly one config field of the same entity. Passing the wrong
        // config here, for example another entity's, would point the DAO at another table's
        // metadata and cache, because nothing in this class checks that the pair matches.
        teamNewsContentDao = new TeamNewsContentDao(teamNewsContentDaoConfig, this);
        mLBNewsLinkDao = new MLBNewsLinkDao(mLBNewsLinkDaoConfig, this);
        teamDao = new TeamDao(teamDaoConfig, this);
        mLBPitchDao = new MLBPitchDao(mLBPitchDaoConfig, this);
        nFLContentDao = new NFLContentDao(nFLContentDaoConfig, this);
        nBASeriesGameDao = new NBASeriesGameDao(nBASeriesGameDaoConfig, this);
        mLBLinkDao = new MLBLinkDao(mLBLinkDaoConfig, this);
        teamNewsEventDao = new TeamNewsEventDao(teamNewsEventDaoConfig, this);
        venueDao = new VenueDao(venueDaoConfig, this);
        nFLMatchDao = new NFLMatchDao(nFLMatchDaoConfig, this);
        nFLScoreDao = new NFLScoreDao(nFLScoreDaoConfig, this);
        nFLLeagueStatsTypeDao = new NFLLeagueStatsTypeDao(nFLLeagueStatsTypeDaoConfig, this);
        instantArticleDao = new InstantArticleDao(instantArticleDaoConfig, this);
        mediaDao = new MediaDao(mediaDaoConfig, this);
        predictionDao = new PredictionDao(predictionDaoConfig, this);
        nBALeagueStatsValueDao = new NBALeagueStatsValueDao(nBALeagueStatsValueDaoConfig, this);
        // The User DAO is built from userDaoConfig; entities it loads land in that config's scope,
        // which clear() empties.
        userDao = new UserDao(userDaoConfig, this);
        nFLEventDao = new NFLEventDao(nFLEventDaoConfig, this);
        olympicMatchUpDao = new OlympicMatchUpDao(olympicMatchUpDaoConfig, this);
        nBAContentDao = new NBAContentDao(nBAContentDaoConfig, this);
        nBABoxScoreDao = new NBABoxScoreDao(nBABoxScoreDaoConfig, this);
        nBANewsContentDao = new NBANewsContentDao(nBANewsContentDaoConfig, this);
        nBALeagueStatsTypeDao = new NBALeagueStatsTypeDao(nBALeagueStatsTypeDaoConfig, this);
        nFLLinkDao = new NFLLinkDao(nFLLinkDaoConfig, this);
        nBABoxScoreTypeDao = new NBABoxScoreTypeDao(nBABoxScoreTypeDaoConfig, this);
        olympicNewsEventDao = new OlympicNewsEventDao(olympicNewsEventDaoConfig, this);
        olympicNewsLinkDao = new OlympicNewsLinkDao(olympicNewsLinkDaoConfig, this);
        mLBBoxScoreValueDao = new MLBBoxScoreValueDao(mLBBoxScoreValueDaoConfig, this);
        mLBBoxScoreDao = new MLBBoxScoreDao(mLBBoxScoreDaoConfig, this);
        mLBScoreDao = new MLBScoreDao(mLBScoreDaoConfig, this);
        nFLLeagueStatsValueDao = new NFLLeagueStatsValueDao(nFLLeagueStatsValueDaoConfig, this);
        mLBContentDao = new MLBContentDao(mLBContentDaoConfig, this);
        nFLCalendarDao = new NFLCalendarDao(nFLCalendarDaoConfig, this);
        teamNewsWrapDao = new TeamNewsWrapDao(teamNewsWrapDaoConfig, this);
        mLBMatchDao = new MLBMatchDao(mLBMatchDaoConfig, this);
        nFLMatchUpDao = new NFLMatchUpDao(nFLMatchUpDaoConfig, this);
        mLBLeagueStatsTypeDao = new MLBLeagueStatsTypeDao(mLBLeagueStatsTypeDaoConfig, this);
        nFLNewsContentDao = new NFLNewsContentDao(nFLNewsContentDaoConfig, this);
        olympicCalendarDao = new OlympicCalendarDao(olympicCalendarDaoConfig, this);
        bettingDao = new BettingDao(bettingDaoConfig, this);
        predictionAnswerDao = new PredictionAnswerDao(predictionAnswerDaoConfig, this);
        nBATeamCalendarDao = new NBATeamCalendarDao(nBATeamCalendarDaoConfig, this);
        // Team-subpackage DAOs are constructed with the configs cloned from their imported
        // classes; the order within this pass only needs to follow the config pass, not any
        // dependency between DAOs.
        nbaTeamProfileDao = new NbaTeamProfileDao(nbaTeamProfileDaoConfig, this);
        nbaTeamCoachDao = new NbaTeamCoachDao(nbaTeamCoachDaoConfig, this);
        nbaTeamVenueDao = new NbaTeamVenueDao(nbaTeamVenueDaoConfig, this);
        nflTeamProfileDao = new NflTeamProfileDao(nflTeamProfileDaoConfig, this);
        nflTeamCoachDao = new NflTeamCoachDao(nflTeamCoachDaoConfig, this);
        nFLTeamCalendarDao = new NFLTeamCalendarDao(nFLTeamCalendarDaoConfig, this);
        nflTeamVenueDao = new NflTeamVenueDao(nflTeamVenueDaoConfig, this);
        mLBTeamCalendarDao = new MLBTeamCalendarDao(mLBTeamCalendarDaoConfig, this);
        mlbTeamCoachDao = new MlbTeamCoachDao(mlbTeamCoachDaoConfig, this);
        mlbTeamVenueDao = new MlbTeamVenueDao(mlbTeamVenueDaoConfig, this);
        mlbTeamProfileDao = new MlbTeamProfileDao(mlbTeamProfileDaoConfig, this);
        nFLNewsLinkDao = new NFLNewsLinkDao(nFLNewsLinkDaoConfig, this);
        myAnswerPredictionsDao = new MyAnswerPredictionsDao(myAnswerPredictionsDaoConfig, this);
        commentDao = new CommentDao(commentDaoConfig, this);
        // PlayerDao for the plain Player entity, separate from the nba, nfl and mlb player profile
        // DAOs built at the end of this pass.
        playerDao = new PlayerDao(playerDaoConfig, this);
        nFLBoxScoreValueDao = new NFLBoxScoreValueDao(nFLBoxScoreValueDaoConfig, this);
        mLBEventDao = new MLBEventDao(mLBEventDaoConfig, this);
        olympicNewsContentDao = new OlympicNewsContentDao(olympicNewsContentDaoConfig, this);
        nBANewsEventDao = new NBANewsEventDao(nBANewsEventDaoConfig, this);
        nBALinkDao = new NBALinkDao(nBALinkDaoConfig, this);
        nBAPlayoffSeriesDao = new NBAPlayoffSeriesDao(nBAPlayoffSeriesDaoConfig, this);
        nFLNewsEventDao = new NFLNewsEventDao(nFLNewsEventDaoConfig, this);
        mLBMatchPlayerDao = new MLBMatchPlayerDao(mLBMatchPlayerDaoConfig, this);
        nBABoxScoreValueDao = new NBABoxScoreValueDao(nBABoxScoreValueDaoConfig, this);
        teamNewsLinkDao = new TeamNewsLinkDao(teamNewsLinkDaoConfig, this);
        olympicLinkDao = new OlympicLinkDao(olympicLinkDaoConfig, this);
        mLBSeriesGameDao = new MLBSeriesGameDao(mLBSeriesGameDaoConfig, this);
        mLBLeagueStatsValueDao = new MLBLeagueStatsValueDao(mLBLeagueStatsValueDaoConfig, this);
        nBAMatchDao = new NBAMatchDao(nBAMatchDaoConfig, this);
        nBAScoreDao = new NBAScoreDao(nBAScoreDaoConfig, this);
        nFLPlayoffSeriesDao = new NFLPlayoffSeriesDao(nFLPlayoffSeriesDaoConfig, this);
        mLBBoxScoreTypeDao = new MLBBoxScoreTypeDao(mLBBoxScoreTypeDaoConfig, this);
        mLBNewsContentDao = new MLBNewsContentDao(mLBNewsContentDaoConfig, this);
        olympicMatchDao = new OlympicMatchDao(olympicMatchDaoConfig, this);
        // ThreadDao, whose registration key below is the Thread type as it resolves in this
        // package.
        threadDao = new ThreadDao(threadDaoConfig, this);
        olympicScoreDao = new OlympicScoreDao(olympicScoreDaoConfig, this);
        olympicContentDao = new OlympicContentDao(olympicContentDaoConfig, this);
        nFLSeriesGameDao = new NFLSeriesGameDao(nFLSeriesGameDaoConfig, this);
        nBAMatchUpDao = new NBAMatchUpDao(nBAMatchUpDaoConfig, this);
        mLBPlayoffSeriesDao = new MLBPlayoffSeriesDao(mLBPlayoffSeriesDaoConfig, this);
        nBAEventDao = new NBAEventDao(nBAEventDaoConfig, this);
        cPUserValueDao = new CPUserValueDao(cPUserValueDaoConfig, this);
        nBANewsLinkDao = new NBANewsLinkDao(nBANewsLinkDaoConfig, this);
        achievementDao = new AchievementDao(achievementDaoConfig, this);
        nBACalendarDao = new NBACalendarDao(nBACalendarDaoConfig, this);
        // Player-subpackage DAOs: the nba group has three DAOs (profile, statistic value and
        // season), the nfl and mlb groups have two each.
        nbaPlayerProfileDao = new NbaPlayerProfileDao(nbaPlayerProfileDaoConfig, this);
        nbaPlayerStatisticValueDao = new NbaPlayerStatisticValueDao(nbaPlayerStatisticValueDaoConfig, this);
        nbaPlayerSeasonDao = new NbaPlayerSeasonDao(nbaPlayerSeasonDaoConfig, this);
        nflPlayerSeasonDao = new NflPlayerSeasonDao(nflPlayerSeasonDaoConfig, this);
        nflPlayerProfileDao = new NflPlayerProfileDao(nflPlayerProfileDaoConfig, this);
        mlbPlayerProfileDao = new MlbPlayerProfileDao(mlbPlayerProfileDaoConfig, this);
        mlbPlayerSeasonDao = new MlbPlayerSeasonDao(mlbPlayerSeasonDaoConfig, this);
        // After this line every DAO field is set, so registration can hand real instances to the
        // session's registry.
        olympicEventDao = new OlympicEventDao(olympicEventDaoConfig, this);

        // Third pass: registerDao records the entity class to DAO mapping in AbstractDaoSession.
        // Session-level methods such as insert(entity), load(Class, key), queryBuilder(Class) and
        // getDao(Class) find the DAO through this mapping by the entity's class. An entity class
        // left out here can still be used through its getter's DAO, but those generic calls fail
        // for it.
        registerDao(NFLBoxScoreType.class, nFLBoxScoreTypeDao);
        registerDao(CCTriggerStatus.class, cCTriggerStatusDao);
        registerDao(NFLBoxScore.class, nFLBoxScoreDao);
        registerDao(MLBCalendar.class, mLBCalendarDao);
        registerDao(MLBNewsEvent.class, mLBNewsEventDao);
        registerDao(TeamNewsContent.class, teamNewsContentDao);
        registerDao(MLBNewsLink.class, mLBNewsLinkDao);
        // Team.class maps to teamDao only; the per-sport team profile classes below are separate
        // keys, so inserting an NbaTeamProfile through the session never reaches the Team table.
        registerDao(Team.class, teamDao);
        registerDao(MLBPitch.class, mLBPitchDao);
        registerDao(NFLContent.class, nFLContentDao);
        registerDao(NBASeriesGame.class, nBASeriesGameDao);
        registerDao(MLBLink.class, mLBLinkDao);
        registerDao(TeamNewsEvent.class, teamNewsEventDao);
        registerDao(Venue.class, venueDao);
        registerDao(NFLMatch.class, nFLMatchDao);
        registerDao(NFLScore.class, nFLScoreDao);
        registerDao(NFLLeagueStatsType.class, nFLLeagueStatsTypeDao);
        registerDao(InstantArticle.class, instantArticleDao);
        registerDao(Media.class, mediaDao);
        registerDao(Prediction.class, predictionDao);
        registerDao(NBALeagueStatsValue.class, nBALeagueStatsValueDao);
        // The User entity is registered under its own class; an insert(user) call on the session
        // is routed to userDao through this entry.
        registerDao(User.class, userDao);
        registerDao(NFLEvent.class, nFLEventDao);
        registerDao(OlympicMatchUp.class, olympicMatchUpDao);
        registerDao(NBAContent.class, nBAContentDao);
        registerDao(NBABoxScore.class, nBABoxScoreDao);
        registerDao(NBANewsContent.class, nBANewsContentDao);
        registerDao(NBALeagueStatsType.class, nBALeagueStatsTypeDao);
        registerDao(NFLLink.class, nFLLinkDao);
        registerDao(NBABoxScoreType.class, nBABoxScoreTypeDao);
        registerDao(OlympicNewsEvent.class, olympicNewsEventDao);
        registerDao(OlympicNewsLink.class, olympicNewsLinkDao);
        registerDao(MLBBoxScoreValue.class, mLBBoxScoreValueDao);
        registerDao(MLBBoxScore.class, mLBBoxScoreDao);
        registerDao(MLBScore.class, mLBScoreDao);
        registerDao(NFLLeagueStatsValue.class, nFLLeagueStatsValueDao);
        registerDao(MLBContent.class, mLBContentDao);
        registerDao(NFLCalendar.class, nFLCalendarDao);
        registerDao(TeamNewsWrap.class, teamNewsWrapDao);
        registerDao(MLBMatch.class, mLBMatchDao);
        registerDao(NFLMatchUp.class, nFLMatchUpDao);
        registerDao(MLBLeagueStatsType.class, mLBLeagueStatsTypeDao);
        registerDao(NFLNewsContent.class, nFLNewsContentDao);
        registerDao(OlympicCalendar.class, olympicCalendarDao);
        registerDao(Betting.class, bettingDao);
        registerDao(PredictionAnswer.class, predictionAnswerDao);
        registerDao(NBATeamCalendar.class, nBATeamCalendarDao);
        // The team-subpackage entity classes are registered under the classes imported from their
        // packages. Two entities with the same simple name in different packages would still be
        // different keys, because Class objects are compared, not names.
        registerDao(NbaTeamProfile.class, nbaTeamProfileDao);
        registerDao(NbaTeamCoach.class, nbaTeamCoachDao);
        registerDao(NbaTeamVenue.class, nbaTeamVenueDao);
        registerDao(NflTeamProfile.class, nflTeamProfileDao);
        registerDao(NflTeamCoach.class, nflTeamCoachDao);
        registerDao(NFLTeamCalendar.class, nFLTeamCalendarDao);
        registerDao(NflTeamVenue.class, nflTeamVenueDao);
        registerDao(MLBTeamCalendar.class, mLBTeamCalendarDao);
        registerDao(MlbTeamCoach.class, mlbTeamCoachDao);
        registerDao(MlbTeamVenue.class, mlbTeamVenueDao);
        registerDao(MlbTeamProfile.class, mlbTeamProfileDao);
        registerDao(NFLNewsLink.class, nFLNewsLinkDao);
        registerDao(MyAnswerPredictions.class, myAnswerPredictionsDao);
        registerDao(Comment.class, commentDao);
        // Player is registered separately from the sport-specific player profile and season
        // classes at the end of this pass.
        registerDao(Player.class, playerDao);
        registerDao(NFLBoxScoreValue.class, nFLBoxScoreValueDao);
        registerDao(MLBEvent.class, mLBEventDao);
        registerDao(OlympicNewsContent.class, olympicNewsContentDao);
        registerDao(NBANewsEvent.class, nBANewsEventDao);
        registerDao(NBALink.class, nBALinkDao);
        registerDao(NBAPlayoffSeries.class, nBAPlayoffSeriesDao);
        registerDao(NFLNewsEvent.class, nFLNewsEventDao);
        registerDao(MLBMatchPlayer.class, mLBMatchPlayerDao);
        registerDao(NBABoxScoreValue.class, nBABoxScoreValueDao);
        registerDao(TeamNewsLink.class, teamNewsLinkDao);
        registerDao(OlympicLink.class, olympicLinkDao);
        registerDao(MLBSeriesGame.class, mLBSeriesGameDao);
        registerDao(MLBLeagueStatsValue.class, mLBLeagueStatsValueDao);
        registerDao(NBAMatch.class, nBAMatchDao);
        registerDao(NBAScore.class, nBAScoreDao);
        registerDao(NFLPlayoffSeries.class, nFLPlayoffSeriesDao);
        registerDao(MLBBoxScoreType.class, mLBBoxScoreTypeDao);
        registerDao(MLBNewsContent.class, mLBNewsContentDao);
        registerDao(OlympicMatch.class, olympicMatchDao);
        // Thread here is the type of that name as seen from this package. Under Java's scoping, a
        // type declared in the same package takes precedence over the implicitly imported
        // java.lang.Thread, and registerDao's parameter types require this key to match
        // ThreadDao's entity type.
        registerDao(Thread.class, threadDao);
        registerDao(OlympicScore.class, olympicScoreDao);
        registerDao(OlympicContent.class, olympicContentDao);
        registerDao(NFLSeriesGame.class, nFLSeriesGameDao);
        registerDao(NBAMatchUp.class, nBAMatchUpDao);
        registerDao(MLBPlayoffSeries.class, mLBPlayoffSeriesDao);
        registerDao(NBAEvent.class, nBAEventDao);
        registerDao(CPUserValue.class, cPUserValueDao);
        registerDao(NBANewsLink.class, nBANewsLinkDao);
        registerDao(Achievement.class, achievementDao);
        registerDao(NBACalendar.class, nBACalendarDao);
        // Registration of the player-subpackage entities, keyed by the classes imported at the top
        // of the file; each maps to the DAO built from its own config above.
        registerDao(NbaPlayerProfile.class, nbaPlayerProfileDao);
        registerDao(NbaPlayerStatisticValue.class, nbaPlayerStatisticValueDao);
        registerDao(NbaPlayerSeason.class, nbaPlayerSeasonDao);
        registerDao(NflPlayerSeason.class, nflPlayerSeasonDao);
        registerDao(NflPlayerProfile.class, nflPlayerProfileDao);
        registerDao(MlbPlayerProfile.class, mlbPlayerProfileDao);
        registerDao(MlbPlayerSeason.class, mlbPlayerSeasonDao);
        // The last registration; after it the session's class-based lookup covers every DAO built
        // in this constructor.
        registerDao(OlympicEvent.class, olympicEventDao);
    }
    
    /**
     * Empties the identity scope held in every config field, so the next load of any entity reads
     * the row from the database again instead of returning a cached object. Nothing in the
     * database changes, and entity objects the caller already holds keep their data but are no
     * longer tied to this session's cache. With IdentityScopeType.None no scopes exist, and each
     * call finds nothing to clear.
     */
    public void clear() {
        // Worked case under IdentityScopeType.Session: loading NFLBoxScoreType key 3 yields object
        // A, and a second load yields A again. After clear(), a load of key 3 builds a new object
        // B, and changes later made through B do not show up in A.
        nFLBoxScoreTypeDaoConfig.clearIdentityScope();
        cCTriggerStatusDaoConfig.clearIdentityScope();
        nFLBoxScoreDaoConfig.clearIdentityScope();
        mLBCalendarDaoConfig.clearIdentityScope();
        mLBNewsEventDaoConfig.clearIdentityScope();
        teamNewsContentDaoConfig.clearIdentityScope();
        mLBNewsLinkDaoConfig.clearIdentityScope();
        // Clearing teamDaoConfig affects only Team entities; the per-sport team profile scopes are
        // cleared by their own lines below, so every config needs its own line here.
        teamDaoConfig.clearIdentityScope();
        mLBPitchDaoConfig.clearIdentityScope();
        nFLContentDaoConfig.clearIdentityScope();
        nBASeriesGameDaoConfig.clearIdentityScope();
        mLBLinkDaoConfig.clearIdentityScope();
        teamNewsEventDaoConfig.clearIdentityScope();
        venueDaoConfig.clearIdentityScope();
        nFLMatchDaoConfig.clearIdentityScope();
        nFLScoreDaoConfig.clearIdentityScope();
        nFLLeagueStatsTypeDaoConfig.clearIdentityScope();
        instantArticleDaoConfig.clearIdentityScope();
        mediaDaoConfig.clearIdentityScope();
        predictionDaoConfig.clearIdentityScope();
        nBALeagueStatsValueDaoConfig.clearIdentityScope();
        // Clearing the User scope means that after clear() a later load of the same user key
        // builds a new object instead of handing back the previously cached one.
        userDaoConfig.clearIdentityScope();
        nFLEventDaoConfig.clearIdentityScope();
        olympicMatchUpDaoConfig.clearIdentityScope();
        nBAContentDaoConfig.clearIdentityScope();
        nBABoxScoreDaoConfig.clearIdentityScope();
        nBANewsContentDaoConfig.clearIdentityScope();
        nBALeagueStatsTypeDaoConfig.clearIdentityScope();
        nFLLinkDaoConfig.clearIdentityScope();
        nBABoxScoreTypeDaoConfig.clearIdentityScope();
        olympicNewsEventDaoConfig.clearIdentityScope();
        olympicNewsLinkDaoConfig.clearIdentityScope();
        mLBBoxScoreValueDaoConfig.clearIdentityScope();
        mLBBoxScoreDaoConfig.clearIdentityScope();
        mLBScoreDaoConfig.clearIdentityScope();
        nFLLeagueStatsValueDaoConfig.clearIdentityScope();
        mLBContentDaoConfig.clearIdentityScope();
        nFLCalendarDaoConfig.clearIdentityScope();
        teamNewsWrapDaoConfig.clearIdentityScope();
        mLBMatchDaoConfig.clearIdentityScope();
        nFLMatchUpDaoConfig.clearIdentityScope();
        mLBLeagueStatsTypeDaoConfig.clearIdentityScope();
        nFLNewsContentDaoConfig.clearIdentityScope();
        olympicCalendarDaoConfig.clearIdentityScope();
        bettingDaoConfig.clearIdentityScope();
        predictionAnswerDaoConfig.clearIdentityScope();
        nBATeamCalendarDaoConfig.clearIdentityScope();
        // The team-subpackage scopes are cleared here; leaving one out would keep stale team
        // objects cached after clear().
        nbaTeamProfileDaoConfig.clearIdentityScope();
        nbaTeamCoachDaoConfig.clearIdentityScope();
        nbaTeamVenueDaoConfig.clearIdentityScope();
        nflTeamProfileDaoConfig.clearIdentityScope();
        nflTeamCoachDaoConfig.clearIdentityScope();
        nFLTeamCalendarDaoConfig.clearIdentityScope();
        nflTeamVenueDaoConfig.clearIdentityScope();
        mLBTeamCalendarDaoConfig.clearIdentityScope();
        mlbTeamCoachDaoConfig.clearIdentityScope();
        mlbTeamVenueDaoConfig.clearIdentityScope();
        mlbTeamProfileDaoConfig.clearIdentityScope();
        nFLNewsLinkDaoConfig.clearIdentityScope();
        myAnswerPredictionsDaoConfig.clearIdentityScope();
        commentDaoConfig.clearIdentityScope();
        // Player's scope is cleared independently of the player profile and season scopes at the
        // end of this method.
        playerDaoConfig.clearIdentityScope();
        nFLBoxScoreValueDaoConfig.clearIdentityScope();
        mLBEventDaoConfig.clearIdentityScope();
        olympicNewsContentDaoConfig.clearIdentityScope();
        nBANewsEventDaoConfig.clearIdentityScope();
        nBALinkDaoConfig.clearIdentityScope();
        nBAPlayoffSeriesDaoConfig.clearIdentityScope();
        nFLNewsEventDaoConfig.clearIdentityScope();
        mLBMatchPlayerDaoConfig.clearIdentityScope();
        nBABoxScoreValueDaoConfig.clearIdentityScope();
        teamNewsLinkDaoConfig.clearIdentityScope();
        olympicLinkDaoConfig.clearIdentityScope();
        mLBSeriesGameDaoConfig.clearIdentityScope();
        mLBLeagueStatsValueDaoConfig.clearIdentityScope();
        nBAMatchDaoConfig.clearIdentityScope();
        nBAScoreDaoConfig.clearIdentityScope();
        nFLPlayoffSeriesDaoConfig.clearIdentityScope();
        mLBBoxScoreTypeDaoConfig.clearIdentityScope();
        mLBNewsContentDaoConfig.clearIdentityScope();
        olympicMatchDaoConfig.clearIdentityScope();
        // ThreadDao's config scope; cleared like the others, so thread entities are reloaded after
        // clear().
        threadDaoConfig.clearIdentityScope();
        olympicScoreDaoConfig.clearIdentityScope();
        olympicContentDaoConfig.clearIdentityScope();
        nFLSeriesGameDaoConfig.clearIdentityScope();
        nBAMatchUpDaoConfig.clearIdentityScope();
        mLBPlayoffSeriesDaoConfig.clearIdentityScope();
        nBAEventDaoConfig.clearIdentityScope();
        cPUserValueDaoConfig.clearIdentityScope();
        nBANewsLinkDaoConfig.clearIdentityScope();
        achievementDaoConfig.clearIdentityScope();
        nBACalendarDaoConfig.clearIdentityScope();
        // The player-subpackage scopes come last, in the same order as their config fields, which
        // makes it easy to check that each one is present.
        nbaPlayerProfileDaoConfig.clearIdentityScope();
        nbaPlayerStatisticValueDaoConfig.clearIdentityScope();
        nbaPlayerSeasonDaoConfig.clearIdentityScope();
        nflPlayerSeasonDaoConfig.clearIdentityScope();
        nflPlayerProfileDaoConfig.clearIdentityScope();
        mlbPlayerProfileDaoConfig.clearIdentityScope();
        mlbPlayerSeasonDaoConfig.clearIdentityScope();
        // The last clear; after it, every config field has had its scope emptied, matching the
        // full set assigned in the constructor.
        olympicEventDaoConfig.clearIdentityScope();
    }

    /**
     * Getters return the DAOs built in the constructor and never create new ones, so calling them
     * repeatedly is cheap and always gives the same instance for this session. A DAO obtained here
     * uses this session's identity scope, so objects loaded through it and through
     * session.load(Class, key) are the same instances under IdentityScopeType.Session.
     */
    public NFLBoxScoreTypeDao getNFLBoxScoreTypeDao() {
        return nFLBoxScoreTypeDao;
    }

    public CCTriggerStatusDao getCCTriggerStatusDao() {
        return cCTriggerStatusDao;
    }

    public NFLBoxScoreDao getNFLBoxScoreDao() {
        return nFLBoxScoreDao;
    }

    public MLBCalendarDao getMLBCalendarDao() {
        return mLBCalendarDao;
    }

    public MLBNewsEventDao getMLBNewsEventDao() {
        return mLBNewsEventDao;
    }

    public TeamNewsContentDao getTeamNewsContentDao() {
        return teamNewsContentDao;
    }

    public MLBNewsLinkDao getMLBNewsLinkDao() {
        return mLBNewsLinkDao;
    }

    /**
     * Returns the DAO for the plain Team entity; the per-sport team profile DAOs have their own
     * getters further down.
     */
    public TeamDao getTeamDao() {
        return teamDao;
    }

    public MLBPitchDao getMLBPitchDao() {
        return mLBPitchDao;
    }

    public NFLContentDao getNFLContentDao() {
        return nFLContentDao;
    }

    public NBASeriesGameDao getNBASeriesGameDao() {
        return nBASeriesGameDao;
    }

    public MLBLinkDao getMLBLinkDao() {
        return mLBLinkDao;
    }

    public TeamNewsEventDao getTeamNewsEventDao() {
        return teamNewsEventDao;
    }

    public VenueDao getVenueDao() {
        return venueDao;
    }

    public NFLMatchDao getNFLMatchDao() {
        return nFLMatchDao;
    }

    public NFLScoreDao getNFLScoreDao() {
        return nFLScoreDao;
    }

    public NFLLeagueStatsTypeDao getNFLLeagueStatsTypeDao() {
        return nFLLeagueStatsTypeDao;
    }

    public InstantArticleDao getInstantArticleDao() {
        return instantArticleDao;
    }

    public MediaDao getMediaDao() {
        return mediaDao;
    }

    public PredictionDao getPredictionDao() {
        return predictionDao;
    }

    public NBALeagueStatsValueDao getNBALeagueStatsValueDao() {
        return nBALeagueStatsValueDao;
    }

    /**
     * The User DAO returned here shares its cache with session-level loads of User, and clear()
     * empties that cache for both.
     */
    public UserDao getUserDao() {
        return userDao;
    }

    public NFLEventDao getNFLEventDao() {
        return nFLEventDao;
    }

    public OlympicMatchUpDao getOlympicMatchUpDao() {
        return olympicMatchUpDao;
    }

    public NBAContentDao getNBAContentDao() {
        return nBAContentDao;
    }

    public NBABoxScoreDao getNBABoxScoreDao() {
        return nBABoxScoreDao;
    }

    public NBANewsContentDao getNBANewsContentDao() {
        return nBANewsContentDao;
    }

    public NBALeagueStatsTypeDao getNBALeagueStatsTypeDao() {
        return nBALeagueStatsTypeDao;
    }

    public NFLLinkDao getNFLLinkDao() {
        return nFLLinkDao;
    }

    public NBABoxScoreTypeDao getNBABoxScoreTypeDao() {
        return nBABoxScoreTypeDao;
    }

    public OlympicNewsEventDao getOlympicNewsEventDao() {
        return olympicNewsEventDao;
    }

    public OlympicNewsLinkDao getOlympicNewsLinkDao() {
        return olympicNewsLinkDao;
    }

    public MLBBoxScoreValueDao getMLBBoxScoreValueDao() {
        return mLBBoxScoreValueDao;
    }

    public MLBBoxScoreDao getMLBBoxScoreDao() {
        return mLBBoxScoreDao;
    }

    public MLBScoreDao getMLBScoreDao() {
        return mLBScoreDao;
    }

    public NFLLeagueStatsValueDao getNFLLeagueStatsValueDao() {
        return nFLLeagueStatsValueDao;
    }

    public MLBContentDao getMLBContentDao() {
        return mLBContentDao;
    }

    public NFLCalendarDao getNFLCalendarDao() {
        return nFLCalendarDao;
    }

    public TeamNewsWrapDao getTeamNewsWrapDao() {
        return teamNewsWrapDao;
    }

    public MLBMatchDao getMLBMatchDao() {
        return mLBMatchDao;
    }

    public NFLMatchUpDao getNFLMatchUpDao() {
        return nFLMatchUpDao;
    }

    public MLBLeagueStatsTypeDao getMLBLeagueStatsTypeDao() {
        return mLBLeagueStatsTypeDao;
    }

    public NFLNewsContentDao getNFLNewsContentDao() {
        return nFLNewsContentDao;
    }

    public OlympicCalendarDao getOlympicCalendarDao() {
        return olympicCalendarDao;
    }

    public BettingDao getBettingDao() {
        return bettingDao;
    }

    public PredictionAnswerDao getPredictionAnswerDao() {
        return predictionAnswerDao;
    }

    public NBATeamCalendarDao getNBATeamCalendarDao() {
        return nBATeamCalendarDao;
    }

    /**
     * Team-subpackage getters return the DAO types imported from team.nba, team.nfl and team.mlb;
     * callers need the same imports to hold the result in a variable of its exact type.
     */
    public NbaTeamProfileDao getNbaTeamProfileDao() {
        return nbaTeamProfileDao;
    }

    public NbaTeamCoachDao getNbaTeamCoachDao() {
        return nbaTeamCoachDao;
    }

    public NbaTeamVenueDao getNbaTeamVenueDao() {
        return nbaTeamVenueDao;
    }

    public NflTeamProfileDao getNflTeamProfileDao() {
        return nflTeamProfileDao;
    }

    public NflTeamCoachDao getNflTeamCoachDao() {
        return nflTeamCoachDao;
    }

    public NFLTeamCalendarDao getNFLTeamCalendarDao() {
        return nFLTeamCalendarDao;
    }

    public NflTeamVenueDao getNflTeamVenueDao() {
        return nflTeamVenueDao;
    }

    public MLBTeamCalendarDao getMLBTeamCalendarDao() {
        return mLBTeamCalendarDao;
    }

    public MlbTeamCoachDao getMlbTeamCoachDao() {
        return mlbTeamCoachDao;
    }

    public MlbTeamVenueDao getMlbTeamVenueDao() {
        return mlbTeamVenueDao;
    }

    public MlbTeamProfileDao getMlbTeamProfileDao() {
        return mlbTeamProfileDao;
    }

    public NFLNewsLinkDao getNFLNewsLinkDao() {
        return nFLNewsLinkDao;
    }

    public MyAnswerPredictionsDao getMyAnswerPredictionsDao() {
        return myAnswerPredictionsDao;
    }

    public CommentDao getCommentDao() {
        return commentDao;
    }

    /**
     * PlayerDao for the plain Player entity; its results are cached apart from the sport-specific
     * player profiles.
     */
    public PlayerDao getPlayerDao() {
        return playerDao;
    }

    public NFLBoxScoreValueDao getNFLBoxScoreValueDao() {
        return nFLBoxScoreValueDao;
    }

    public MLBEventDao getMLBEventDao() {
        return mLBEventDao;
    }

    public OlympicNewsContentDao getOlympicNewsContentDao() {
        return olympicNewsContentDao;
    }

    public NBANewsEventDao getNBANewsEventDao() {
        return nBANewsEventDao;
    }

    public NBALinkDao getNBALinkDao() {
        return nBALinkDao;
    }

    public NBAPlayoffSeriesDao getNBAPlayoffSeriesDao() {
        return nBAPlayoffSeriesDao;
    }

    public NFLNewsEventDao getNFLNewsEventDao() {
        return nFLNewsEventDao;
    }

    public MLBMatchPlayerDao getMLBMatchPlayerDao() {
        return mLBMatchPlayerDao;
    }

    public NBABoxScoreValueDao getNBABoxScoreValueDao() {
        return nBABoxScoreValueDao;
    }

    public TeamNewsLinkDao getTeamNewsLinkDao() {
        return teamNewsLinkDao;
    }

    public OlympicLinkDao getOlympicLinkDao() {
        return olympicLinkDao;
    }

    public MLBSeriesGameDao getMLBSeriesGameDao() {
        return mLBSeriesGameDao;
    }

    public MLBLeagueStatsValueDao getMLBLeagueStatsValueDao() {
        return mLBLeagueStatsValueDao;
    }

    public NBAMatchDao getNBAMatchDao() {
        return nBAMatchDao;
    }

    public NBAScoreDao getNBAScoreDao() {
        return nBAScoreDao;
    }

    public NFLPlayoffSeriesDao getNFLPlayoffSeriesDao() {
        return nFLPlayoffSeriesDao;
    }

    public MLBBoxScoreTypeDao getMLBBoxScoreTypeDao() {
        return mLBBoxScoreTypeDao;
    }

    public MLBNewsContentDao getMLBNewsContentDao() {
        return mLBNewsContentDao;
    }

    public OlympicMatchDao getOlympicMatchDao() {
        return olympicMatchDao;
    }

    /**
     * Returns the DAO registered under Thread.class in the constructor.
     */
    public ThreadDao getThreadDao() {
        return threadDao;
    }

    public OlympicScoreDao getOlympicScoreDao() {
        return olympicScoreDao;
    }

    public OlympicContentDao getOlympicContentDao() {
        return olympicContentDao;
    }

    public NFLSeriesGameDao getNFLSeriesGameDao() {
        return nFLSeriesGameDao;
    }

    public NBAMatchUpDao getNBAMatchUpDao() {
        return nBAMatchUpDao;
    }

    public MLBPlayoffSeriesDao getMLBPlayoffSeriesDao() {
        return mLBPlayoffSeriesDao;
    }

    public NBAEventDao getNBAEventDao() {
        return nBAEventDao;
    }

    public CPUserValueDao getCPUserValueDao() {
        return cPUserValueDao;
    }

    public NBANewsLinkDao getNBANewsLinkDao() {
        return nBANewsLinkDao;
    }

    public AchievementDao getAchievementDao() {
        return achievementDao;
    }

    public NBACalendarDao getNBACalendarDao() {
        return nBACalendarDao;
    }

    /**
     * Player-subpackage getters: the nba group exposes profile, statistic value and season DAOs,
     * the nfl and mlb groups profile and season DAOs.
     */
    public NbaPlayerProfileDao getNbaPlayerProfileDao() {
        return nbaPlayerProfileDao;
    }

    public NbaPlayerStatisticValueDao getNbaPlayerStatisticValueDao() {
        return nbaPlayerStatisticValueDao;
    }

    public NbaPlayerSeasonDao getNbaPlayerSeasonDao() {
        return nbaPlayerSeasonDao;
    }

    public NflPlayerSeasonDao getNflPlayerSeasonDao() {
        return nflPlayerSeasonDao;
    }

    public NflPlayerProfileDao getNflPlayerProfileDao() {
        return nflPlayerProfileDao;
    }

    public MlbPlayerProfileDao getMlbPlayerProfileDao() {
        return mlbPlayerProfileDao;
    }

    public MlbPlayerSeasonDao getMlbPlayerSeasonDao() {
        return mlbPlayerSeasonDao;
    }

    /**
     * The last getter. Like the others it hands out the session-owned instance, whose cached
     * entities disappear after clear().
     */
    public OlympicEventDao getOlympicEventDao() {
        return olympicEventDao;
    }

}
