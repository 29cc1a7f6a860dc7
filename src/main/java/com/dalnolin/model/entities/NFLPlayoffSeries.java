/*
 * Holds one playoff series row, with its key, an external id, two team keys, a date, a round and
 * two integer records, plus lazily loaded links to the two Team rows and the list of NFLSeriesGame
 * rows. The relation getters need the session set by __setDaoSession, which the DAO does when it
 * attaches a loaded entity; on a detached instance they, like delete, update and refresh, throw
 * DaoException. Each to-one getter caches the loaded Team together with the key it was loaded for
 * and reloads once the id field no longer matches. The games list is loaded once and kept until
 * resetMatches clears it.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.PlayoffSeriesEntity;
import com.dalnolin.model.base.SerializableEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;

/**
 * One NFL playoff series between two teams.
 */
public class NFLPlayoffSeries extends SerializableEntity implements PlayoffSeriesEntity {
    /**
     * Row key; null until the entity is inserted, when the DAO writes the assigned row id back
     * here.
     */
    private Long id;
    private String sportRadarId;
    /**
     * Key into TEAM that getFirstTeam resolves; setFirstTeam keeps it in step with the Team
     * object.
     */
    private Long firstTeamId;
    private Long secondTeamId;
    private DateTime dateTime;
    private Integer round;
    private Integer firstTeamRecord;
    private Integer secondTeamRecord;

    private Team firstTeam;
    /**
     * Key that firstTeam was last loaded or set for; it is transient, so it is left out of
     * serialized state while firstTeam itself is not.
     */
    private transient Long firstTeam__resolvedKey;

    private Team secondTeam;
    private transient Long secondTeam__resolvedKey;

    /**
     * Cached result of getMatches; null means not loaded yet or reset.
     */
    private List<NFLSeriesGame> matches;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NFLPlayoffSeriesDao myDao;

    public NFLPlayoffSeries() {
    }

    public NFLPlayoffSeries(Long id) {
        this.id = id;
    }

    public NFLPlayoffSeries(Long id, String sportRadarId, Long firstTeamId, Long secondTeamId, DateTime dateTime, Integer round, Integer firstTeamRecord, Integer secondTeamRecord) {
        this.id = id;
        this.sportRadarId = sportRadarId;
        this.firstTeamId = firstTeamId;
        this.secondTeamId = secondTeamId;
        this.dateTime = dateTime;
        this.round = round;
        this.firstTeamRecord = firstTeamRecord;
        this.secondTeamRecord = secondTeamRecord;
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

    public Long getFirstTeamId() {
        return firstTeamId;
    }

    public void setFirstTeamId(Long firstTeamId) {
        this.firstTeamId = firstTeamId;
    }

    public Long getSecondTeamId() {
        return secondTeamId;
    }

    public void setSecondTeamId(Long secondTeamId) {
        this.secondTeamId = secondTeamId;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public Integer getRound() {
        return round;
    }

    public void setRound(Integer round) {
        this.round = round;
    }

    public Integer getFirstTeamRecord() {
        return firstTeamRecord;
    }

    public void setFirstTeamRecord(Integer firstTeamRecord) {
        this.firstTeamRecord = firstTeamRecord;
    }

    public Integer getSecondTeamRecord() {
        return secondTeamRecord;
    }

    public void setSecondTeamRecord(Integer secondTeamRecord) {
        this.secondTeamRecord = secondTeamRecord;
    }

    /** To-one relationship, resolved on first access. */
    public Team getFirstTeam() {
        Long __key = this.firstTeamId;
        // Reloads when nothing has been resolved yet or the id changed since, e.g. after
        // setFirstTeamId(7) on an entity resolved for key 5. A null firstTeamId leaves the
        // resolved key null, so that case goes to the DAO on every call.
        if (firstTeam__resolvedKey == null || !firstTeam__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamDao targetDao = daoSession.getTeamDao();
            // The load runs outside the lock; only the assignment of object and key is
            // synchronized, so those two always change together.
            Team firstTeamNew = targetDao.load(__key);
            synchronized (this) {
                firstTeam = firstTeamNew;
                firstTeam__resolvedKey = __key;
            }
        }
        return firstTeam;
    }

    public void setFirstTeam(Team firstTeam) {
        synchronized (this) {
            this.firstTeam = firstTeam;
            // Setting the object also rewrites the id and marks it resolved, so the next
            // getFirstTeam returns this object without a database read. Nothing is saved here;
            // update persists the new id.
            firstTeamId = firstTeam == null ? null : firstTeam.getId();
            firstTeam__resolvedKey = firstTeamId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Team getSecondTeam() {
        Long __key = this.secondTeamId;
        // Same resolution rule as getFirstTeam, applied to secondTeamId.
        if (secondTeam__resolvedKey == null || !secondTeam__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamDao targetDao = daoSession.getTeamDao();
            Team secondTeamNew = targetDao.load(__key);
            synchronized (this) {
                secondTeam = secondTeamNew;
                secondTeam__resolvedKey = __key;
            }
        }
        return secondTeam;
    }

    public void setSecondTeam(Team secondTeam) {
        synchronized (this) {
            this.secondTeam = secondTeam;
            // Same coupling of object, id and resolved key as setFirstTeam.
            secondTeamId = secondTeam == null ? null : secondTeam.getId();
            secondTeam__resolvedKey = secondTeamId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<NFLSeriesGame> getMatches() {
        // Queries the games by this series' id; changes to games in the database are not seen here
        // until resetMatches is called.
        if (matches == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NFLSeriesGameDao targetDao = daoSession.getNFLSeriesGameDao();
            List<NFLSeriesGame> matchesNew = targetDao._queryNFLPlayoffSeries_Matches(id);
            synchronized (this) {
                // Checked again under the lock so that when two threads load at once, the first
                // list stored is the one kept in the field.
                if (matches == null) {
                    matches = matchesNew;
                }
            }
        }
        return matches;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMatches() {
        // Synchronized like the store in getMatches, so a reset cannot interleave with it.
        matches = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session clears the DAO as well, which detaches the entity.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNFLPlayoffSeriesDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // delete, update and refresh all need the DAO set by __setDaoSession.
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
