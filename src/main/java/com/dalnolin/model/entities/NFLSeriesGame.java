/*
 * Game of one playoff series: a greenDAO entity with its own id, an external text id, the series
 * and two team ids, nullable point totals and a start time. The to-one relations (series, home
 * team, away team) are loaded lazily through the DaoSession and cached per foreign key. A getter
 * reloads from the database only when the id field no longer matches the key it last resolved. The
 * setters for those relations update the object, the id and the cache key together. The session
 * must first be attached through __setDaoSession, normally by the DAO, before lazy loading or
 * delete, update and refresh can work.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.SerializableEntity;
import com.dalnolin.model.base.SeriesGameEntity;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;

/**
 * A game of one NFL playoff series.
 */
public class NFLSeriesGame extends SerializableEntity implements SeriesGameEntity<NFLPlayoffSeries> {
    /**
     * Primary key; null until the row is inserted, then set by the DAO from the generated rowid.
     */
    private Long id;
    private String sportRadarId;
    private Long seriesId;
    private Long homeTeamId;
    private Long awayTeamId;
    /**
     * Integer rather than int, so an unplayed or unknown score can stay null, matching the
     * nullable column.
     */
    private Integer homePoints;
    private Integer awayPoints;
    /**
     * Stored as a long through DateTimePropertyConverter by NFLSeriesGameDao; null is kept as a
     * NULL column.
     */
    private DateTime dateTime;

    /**
     * Cached target of seriesId; valid only while series__resolvedKey equals seriesId.
     */
    private NFLPlayoffSeries series;
    /**
     * Transient: the cache key is not serialized, so a deserialized object resolves its series
     * again on first access.
     */
    private transient Long series__resolvedKey;

    private Team homeTeam;
    private transient Long homeTeam__resolvedKey;

    private Team awayTeam;
    private transient Long awayTeam__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NFLSeriesGameDao myDao;

    public NFLSeriesGame() {
    }

    public NFLSeriesGame(Long id) {
        this.id = id;
    }

    /**
     * Used by NFLSeriesGameDao.readEntity. It sets only the raw ids; the related objects stay
     * unresolved until their getters are called.
     */
    public NFLSeriesGame(Long id, String sportRadarId, Long seriesId, Long homeTeamId, Long awayTeamId, Integer homePoints, Integer awayPoints, DateTime dateTime) {
        this.id = id;
        this.sportRadarId = sportRadarId;
        this.seriesId = seriesId;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.homePoints = homePoints;
        this.awayPoints = awayPoints;
        this.dateTime = dateTime;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSportRadarId() {
        return sportRadarId;
    }

    public void setSportRadarId(String sportRadarId) {
        this.sportRadarId = sportRadarId;
    }

    public Long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Long seriesId) {
        this.seriesId = seriesId;
    }

    public Long getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(Long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public Long getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(Long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public Integer getHomePoints() {
        return homePoints;
    }

    public void setHomePoints(Integer homePoints) {
        this.homePoints = homePoints;
    }

    public Integer getAwayPoints() {
        return awayPoints;
    }

    public void setAwayPoints(Integer awayPoints) {
        this.awayPoints = awayPoints;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    /** To-one relationship, resolved on first access. */
    public NFLPlayoffSeries getSeries() {
        Long __key = this.seriesId;
        // Reloads when nothing was resolved yet or seriesId changed since the last load. For
        // example, after setSeriesId(5) while 3 was resolved, 5 differs from 3 and the series is
        // reloaded. When seriesId is null the resolved key also stays null, so every call goes to
        // the DAO again.
        if (series__resolvedKey == null || !series__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Reached only on a cache miss; a value cached by an earlier load or by setSeries
                // is returned even without a session.
                throw new DaoException("Entity is detached from DAO context");
            }
            NFLPlayoffSeriesDao targetDao = daoSession.getNFLPlayoffSeriesDao();
            // The database load runs outside the lock; only the pair of cached fields is swapped
            // under it, so both always change together.
            NFLPlayoffSeries seriesNew = targetDao.load(__key);
            synchronized (this) {
                series = seriesNew;
                series__resolvedKey = __key;
            }
        }
        return series;
    }

    public void setSeries(NFLPlayoffSeries series) {
        synchronized (this) {
            this.series = series;
            // Keeps the foreign key in step with the object; a null series, or a series without an
            // id, leaves seriesId null.
            seriesId = series == null ? null : series.getId();
            // Marks the given object as already resolved for this key, so the next getSeries
            // returns it without a database load.
            series__resolvedKey = seriesId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Team getHomeTeam() {
        Long __key = this.homeTeamId;
        // Same cache rule as getSeries, keyed on homeTeamId.
        if (homeTeam__resolvedKey == null || !homeTeam__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamDao targetDao = daoSession.getTeamDao();
            // Loaded through the shared TeamDao; the away team uses the same DAO with awayTeamId.
            Team homeTeamNew = targetDao.load(__key);
            synchronized (this) {
                homeTeam = homeTeamNew;
                homeTeam__resolvedKey = __key;
            }
        }
        return homeTeam;
    }

    public void setHomeTeam(Team homeTeam) {
        synchronized (this) {
            this.homeTeam = homeTeam;
            // Changing the home team here changes only the in-memory id; update() must run to
            // write HOME_TEAM_ID to the table.
            homeTeamId = homeTeam == null ? null : homeTeam.getId();
            homeTeam__resolvedKey = homeTeamId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Team getAwayTeam() {
        Long __key = this.awayTeamId;
        // Same cache rule as getSeries, keyed on awayTeamId.
        if (awayTeam__resolvedKey == null || !awayTeam__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamDao targetDao = daoSession.getTeamDao();
            Team awayTeamNew = targetDao.load(__key);
            synchronized (this) {
                awayTeam = awayTeamNew;
                awayTeam__resolvedKey = __key;
            }
        }
        return awayTeam;
    }

    public void setAwayTeam(Team awayTeam) {
        synchronized (this) {
            this.awayTeam = awayTeam;
            // A null team clears awayTeamId and the cache key together.
            awayTeamId = awayTeam == null ? null : awayTeam.getId();
            awayTeam__resolvedKey = awayTeamId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, update, refresh and any uncached
        // relation access throw DaoException.
        myDao = daoSession != null ? daoSession.getNFLSeriesGameDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // myDao is set only through __setDaoSession, so an entity built with new and never loaded
        // or inserted through a DAO fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes every column of this entity, including foreign keys changed by the relation
        // setters.
        myDao.update(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
