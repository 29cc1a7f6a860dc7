/*
 * Holds one game: a database id, the sportRadarId string, a date-time and the ids of the home and
 * away teams. The Team objects are loaded lazily through the DaoSession that the DAO supplies via
 * __setDaoSession. Each getter caches the loaded team together with the key it was loaded for, and
 * reloads when the id field has changed since then. The team setters write object, id and resolved
 * key together. delete, update and refresh forward to the session's NFLCalendarDao and throw
 * DaoException until the entity is attached.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.Calendar;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.SerializableEntity;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;

/**
 * A game of the NFL calendar.
 */
public class NFLCalendar extends SerializableEntity implements Entity, Calendar {
    /**
     * Null until inserted; the DAO copies the new row id in after insert.
     */
    private Long id;
    private String sportRadarId;
    private DateTime dateTime;
    /**
     * The stored foreign key; homeTeam is only a cache of the row it points to.
     */
    private Long homeTeamId;
    private Long awayTeamId;

    private Team homeTeam;
    /**
     * Key that homeTeam was last loaded for; null means it has not been resolved yet. It is
     * transient, like the session, so a deserialized copy must be reattached before its getter can
     * reload.
     */
    private transient Long homeTeam__resolvedKey;

    private Team awayTeam;
    private transient Long awayTeam__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NFLCalendarDao myDao;

    public NFLCalendar() {
    }

    public NFLCalendar(Long id) {
        this.id = id;
    }

    public NFLCalendar(Long id, String sportRadarId, DateTime dateTime, Long homeTeamId, Long awayTeamId) {
        this.id = id;
        this.sportRadarId = sportRadarId;
        this.dateTime = dateTime;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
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

    /** To-one relationship, resolved on first access. */
    public Team getHomeTeam() {
        Long __key = this.homeTeamId;
        // Reloads when nothing has been resolved yet or when the id has changed: a resolved key of
        // 3 with homeTeamId now 7 loads team 7.
        if (homeTeam__resolvedKey == null || !homeTeam__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamDao targetDao = daoSession.getTeamDao();
            // The load runs outside the lock; only the team and its key are assigned under it, so
            // the cache and the key always change together.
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
            // Keeps the id in step with the object and marks it resolved, so the getter does not
            // reload it; a null team clears homeTeamId.
            homeTeamId = homeTeam == null ? null : homeTeam.getId();
            homeTeam__resolvedKey = homeTeamId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Team getAwayTeam() {
        Long __key = this.awayTeamId;
        // Same reload rule as getHomeTeam, applied to awayTeamId.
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
            // A null team clears awayTeamId as well as the cached object.
            awayTeamId = awayTeam == null ? null : awayTeam.getId();
            awayTeam__resolvedKey = awayTeamId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity so that delete, update and
        // refresh throw.
        myDao = daoSession != null ? daoSession.getNFLCalendarDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // Needs __setDaoSession to have run with a non-null session.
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
