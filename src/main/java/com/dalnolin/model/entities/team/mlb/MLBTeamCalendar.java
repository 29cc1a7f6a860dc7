/*
 * Holds one scheduled MLB game: its identifiers, date, a home and an away team id, and both
 * scores. getHomeTeam and getAwayTeam load the matching Team through the session's TeamDao on
 * first access and cache it with the id it was loaded for; changing the id makes the next call
 * load again. The setters for the relations update the object, the id and the cache marker
 * together. delete, update, refresh and relation loading all need the session that
 * MLBTeamCalendarDao.attachEntity sets through __setDaoSession, and they throw DaoException
 * without it.
 */
package com.dalnolin.model.entities.team.mlb;

import com.dalnolin.model.base.SerializableEntity;
import com.dalnolin.model.base.TeamCalendar;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.entities.TeamDao;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;

/**
 * A game of one MLB team's schedule; the points are -1 until played.
 */
public class MLBTeamCalendar extends SerializableEntity implements TeamCalendar {
    /**
     * Null until the row is inserted; the DAO then writes the assigned row id back here.
     */
    private Long id;
    private String sportRadarId;
    private DateTime dateTime;
    /**
     * Foreign key to the TEAM table's _id; homeTeam caches the Team object it points to.
     */
    private Long homeTeamId;
    private Long awayTeamId;
    private String teamServerId;
    /**
     * Primitive, so it is never null: the no-argument constructor leaves both scores at 0, and the
     * columns are NOT NULL.
     */
    private int homePoints;
    private int awayPoints;

    /**
     * Cached result of getHomeTeam; it is valid only while homeTeam__resolvedKey equals
     * homeTeamId.
     */
    private Team homeTeam;
    /**
     * Records which homeTeamId the cached homeTeam was loaded for. Being transient, it is dropped
     * when the object is serialized, so a copy rebuilt that way loads again.
     */
    private transient Long homeTeam__resolvedKey;

    private Team awayTeam;
    private transient Long awayTeam__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MLBTeamCalendarDao myDao;

    public MLBTeamCalendar() {
    }

    public MLBTeamCalendar(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the column order that MLBTeamCalendarDao.readEntity reads.
     */
    public MLBTeamCalendar(Long id, String sportRadarId, DateTime dateTime, Long homeTeamId, Long awayTeamId, String teamServerId, int homePoints, int awayPoints) {
        this.id = id;
        this.sportRadarId = sportRadarId;
        this.dateTime = dateTime;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.teamServerId = teamServerId;
        this.homePoints = homePoints;
        this.awayPoints = awayPoints;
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

    public DateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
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

    public String getTeamServerId() {
        return teamServerId;
    }

    public void setTeamServerId(String teamServerId) {
        this.teamServerId = teamServerId;
    }

    public int getHomePoints() {
        return homePoints;
    }

    public void setHomePoints(int homePoints) {
        this.homePoints = homePoints;
    }

    public int getAwayPoints() {
        return awayPoints;
    }

    public void setAwayPoints(int awayPoints) {
        this.awayPoints = awayPoints;
    }

    /** To-one relationship, resolved on first access. */
    public Team getHomeTeam() {
        Long __key = this.homeTeamId;
        // A change of homeTeamId since the last load, or a cache never filled, forces a reload. A
        // null homeTeamId leaves the marker null, so every call goes through this path again.
        if (homeTeam__resolvedKey == null || !homeTeam__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamDao targetDao = daoSession.getTeamDao();
            // The load runs outside the lock; only storing the result and its key is synchronized,
            // so the pair is always updated together.
            Team homeTeamNew = targetDao.load(__key);
            synchronized (this) {
                homeTeam = homeTeamNew;
                homeTeam__resolvedKey = __key;
            }
        }
        return homeTeam;
    }

    /**
     * Takes the id from the given Team and marks it as resolved, so getHomeTeam returns this
     * object without a database load. A Team with a null id, or a null Team, sets homeTeamId to
     * null.
     */
    public void setHomeTeam(Team homeTeam) {
        synchronized (this) {
            this.homeTeam = homeTeam;
            homeTeamId = homeTeam == null ? null : homeTeam.getId();
            homeTeam__resolvedKey = homeTeamId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Team getAwayTeam() {
        // Same caching rule as getHomeTeam, keyed on awayTeamId.
        Long __key = this.awayTeamId;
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

    /**
     * Keeps awayTeam, awayTeamId and the resolved marker consistent, as setHomeTeam does.
     */
    public void setAwayTeam(Team awayTeam) {
        synchronized (this) {
            this.awayTeam = awayTeam;
            awayTeamId = awayTeam == null ? null : awayTeam.getId();
            awayTeam__resolvedKey = awayTeamId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session also clears myDao, which detaches the entity so that later delete, update
        // and refresh calls throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMLBTeamCalendarDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // Detached entities, such as ones built with a constructor and never inserted or loaded,
        // throw here.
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
