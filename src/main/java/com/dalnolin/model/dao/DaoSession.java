/*
 * Holds one instance of each of the eleven DAOs for a single unit of work on the master's
 * database. The constructor copies each DaoConfig from the master's map and gives the copy its own
 * identity scope of the requested type. It then builds the DAO on that copy and registers it under
 * its entity class, so the base session can route generic calls. clear() empties those scopes, and
 * the getters hand out the DAOs, which attached entities such as Match use to resolve their
 * relations.
 */
package com.dalnolin.model.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each carries this session's identity scope, so
     * clear() touches only entities cached by this session.
     */
    private final DaoConfig newsDaoConfig;
    private final DaoConfig teamDaoConfig;
    private final DaoConfig eventDaoConfig;
    private final DaoConfig matchDaoConfig;
    private final DaoConfig matchUpDaoConfig;
    private final DaoConfig scoreDaoConfig;
    private final DaoConfig calendarDaoConfig;
    private final DaoConfig twitterContentDaoConfig;
    private final DaoConfig boxScoreDaoConfig;
    private final DaoConfig leagueStatsDaoConfig;
    private final DaoConfig newsTwitterContentDaoConfig;

    /**
     * Built once in the constructor and never replaced, so each getter returns the same instance
     * for the life of the session.
     */
    private final NewsDao newsDao;
    private final TeamDao teamDao;
    private final EventDao eventDao;
    private final MatchDao matchDao;
    private final MatchUpDao matchUpDao;
    private final ScoreDao scoreDao;
    private final CalendarDao calendarDao;
    private final TwitterContentDao twitterContentDao;
    private final BoxScoreDao boxScoreDao;
    private final LeagueStatsDao leagueStatsDao;
    private final NewsTwitterContentDao newsTwitterContentDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning means the identity scope set up on the next line belongs to this session's copy,
        // not the master's shared config. If a DAO class was not registered with DaoMaster, get
        // returns null and the clone call throws NullPointerException.
        newsDaoConfig = daoConfigMap.get(NewsDao.class).clone();
        // The same type is applied to every table, so all DAOs in one session share one caching
        // policy.
        newsDaoConfig.initIdentityScope(type);

        teamDaoConfig = daoConfigMap.get(TeamDao.class).clone();
        teamDaoConfig.initIdentityScope(type);

        eventDaoConfig = daoConfigMap.get(EventDao.class).clone();
        eventDaoConfig.initIdentityScope(type);

        matchDaoConfig = daoConfigMap.get(MatchDao.class).clone();
        matchDaoConfig.initIdentityScope(type);

        matchUpDaoConfig = daoConfigMap.get(MatchUpDao.class).clone();
        matchUpDaoConfig.initIdentityScope(type);

        scoreDaoConfig = daoConfigMap.get(ScoreDao.class).clone();
        scoreDaoConfig.initIdentityScope(type);

        calendarDaoConfig = daoConfigMap.get(CalendarDao.class).clone();
        calendarDaoConfig.initIdentityScope(type);

        twitterContentDaoConfig = daoConfigMap.get(TwitterContentDao.class).clone();
        twitterContentDaoConfig.initIdentityScope(type);

        boxScoreDaoConfig = daoConfigMap.get(BoxScoreDao.class).clone();
        boxScoreDaoConfig.initIdentityScope(type);

        leagueStatsDaoConfig = daoConfigMap.get(LeagueStatsDao.class).clone();
        leagueStatsDaoConfig.initIdentityScope(type);

        newsTwitterContentDaoConfig = daoConfigMap.get(NewsTwitterContentDao.class).clone();
        newsTwitterContentDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready; each receives this session so that
        // entities it loads can be attached to it and resolve relations through its getters.
        newsDao = new NewsDao(newsDaoConfig, this);
        teamDao = new TeamDao(teamDaoConfig, this);
        eventDao = new EventDao(eventDaoConfig, this);
        matchDao = new MatchDao(matchDaoConfig, this);
        matchUpDao = new MatchUpDao(matchUpDaoConfig, this);
        scoreDao = new ScoreDao(scoreDaoConfig, this);
        calendarDao = new CalendarDao(calendarDaoConfig, this);
        twitterContentDao = new TwitterContentDao(twitterContentDaoConfig, this);
        boxScoreDao = new BoxScoreDao(boxScoreDaoConfig, this);
        leagueStatsDao = new LeagueStatsDao(leagueStatsDaoConfig, this);
        newsTwitterContentDao = new NewsTwitterContentDao(newsTwitterContentDaoConfig, this);

        // Maps entity class to DAO so base-class calls that take an entity, such as insert or
        // delete, can find the right DAO from the object's class.
        registerDao(News.class, newsDao);
        registerDao(Team.class, teamDao);
        registerDao(Event.class, eventDao);
        registerDao(Match.class, matchDao);
        registerDao(MatchUp.class, matchUpDao);
        registerDao(Score.class, scoreDao);
        registerDao(Calendar.class, calendarDao);
        registerDao(TwitterContent.class, twitterContentDao);
        registerDao(BoxScore.class, boxScoreDao);
        registerDao(LeagueStats.class, leagueStatsDao);
        registerDao(NewsTwitterContent.class, newsTwitterContentDao);
    }
    
    /**
     * Empties the cache of every table; stored rows are untouched, and the next load of any key
     * builds a fresh object from the database instead of returning a cached one.
     */
    public void clear() {
        newsDaoConfig.getIdentityScope().clear();
        teamDaoConfig.getIdentityScope().clear();
        eventDaoConfig.getIdentityScope().clear();
        matchDaoConfig.getIdentityScope().clear();
        matchUpDaoConfig.getIdentityScope().clear();
        scoreDaoConfig.getIdentityScope().clear();
        calendarDaoConfig.getIdentityScope().clear();
        twitterContentDaoConfig.getIdentityScope().clear();
        boxScoreDaoConfig.getIdentityScope().clear();
        leagueStatsDaoConfig.getIdentityScope().clear();
        newsTwitterContentDaoConfig.getIdentityScope().clear();
    }

    public NewsDao getNewsDao() {
        return newsDao;
    }

    public TeamDao getTeamDao() {
        return teamDao;
    }

    public EventDao getEventDao() {
        return eventDao;
    }

    public MatchDao getMatchDao() {
        return matchDao;
    }

    public MatchUpDao getMatchUpDao() {
        return matchUpDao;
    }

    public ScoreDao getScoreDao() {
        return scoreDao;
    }

    public CalendarDao getCalendarDao() {
        return calendarDao;
    }

    public TwitterContentDao getTwitterContentDao() {
        return twitterContentDao;
    }

    public BoxScoreDao getBoxScoreDao() {
        return boxScoreDao;
    }

    public LeagueStatsDao getLeagueStatsDao() {
        return leagueStatsDao;
    }

    public NewsTwitterContentDao getNewsTwitterContentDao() {
        return newsTwitterContentDao;
    }

}
