/*
 * Holds one period's home and away values for the match that matchId refers to, and lazily
 * resolves that match through the attached DaoSession. getMLBMatch caches the loaded match
 * together with the key it was loaded for, and reloads only when matchId changes. setMLBMatch sets
 * the object, the id and that cached key together. delete, update and refresh forward to the
 * MLBScoreDao obtained when the session is attached, and they throw DaoException while the entity
 * is detached.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.Score;
import com.dalnolin.model.base.SerializableEntity;

import org.greenrobot.greendao.DaoException;

/**
 * Points of both teams in one period of one MLB match.
 */
public class MLBScore extends SerializableEntity implements Score {
    private Long id;
    private Long matchId;
    /**
     * These are primitive ints, so an unset value reads as 0; the table declares the matching
     * columns NOT NULL.
     */
    private int quarter;
    private int homeTeamValue;
    private int awayTeamValue;

    private MLBMatch MLBMatch;
    /**
     * The key for which MLBMatch was last loaded or set. Like the session fields, it is transient
     * and left out of Java serialization.
     */
    private transient Long MLBMatch__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MLBScoreDao myDao;

    public MLBScore() {
    }

    public MLBScore(Long id) {
        this.id = id;
    }

    public MLBScore(Long id, Long matchId, int quarter, int homeTeamValue, int awayTeamValue) {
        this.id = id;
        this.matchId = matchId;
        this.quarter = quarter;
        this.homeTeamValue = homeTeamValue;
        this.awayTeamValue = awayTeamValue;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMatchId() {
        return matchId;
    }

    public void setMatchId(Long matchId) {
        this.matchId = matchId;
    }

    public int getQuarter() {
        return quarter;
    }

    public void setQuarter(int quarter) {
        this.quarter = quarter;
    }

    public int getHomeTeamValue() {
        return homeTeamValue;
    }

    public void setHomeTeamValue(int homeTeamValue) {
        this.homeTeamValue = homeTeamValue;
    }

    public int getAwayTeamValue() {
        return awayTeamValue;
    }

    public void setAwayTeamValue(int awayTeamValue) {
        this.awayTeamValue = awayTeamValue;
    }

    /** To-one relationship, resolved on first access. */
    public MLBMatch getMLBMatch() {
        Long __key = this.matchId;
        // Example: with matchId 5 and a null resolved key, this loads match 5 and records 5. Later
        // calls return the cached match until matchId changes, say to 7. If matchId is null, the
        // resolved key stays null, so every call goes back to the DAO.
        if (MLBMatch__resolvedKey == null || !MLBMatch__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MLBMatchDao targetDao = daoSession.getMLBMatchDao();
            MLBMatch MLBMatchNew = targetDao.load(__key);
            // The object and its key are updated under the instance lock, so other synchronized
            // code sees them as a pair.
            synchronized (this) {
                MLBMatch = MLBMatchNew;
                MLBMatch__resolvedKey = __key;
            }
        }
        return MLBMatch;
    }

    public void setMLBMatch(MLBMatch MLBMatch) {
        synchronized (this) {
            this.MLBMatch = MLBMatch;
            // A null match clears matchId; otherwise the match's id is copied, which is itself
            // null for an unsaved match.
            matchId = MLBMatch == null ? null : MLBMatch.getId();
            MLBMatch__resolvedKey = matchId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getMLBScoreDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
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
