/*
 * Holds one compared statistic of a match, with a type label, a rating, and home and away values,
 * linked through matchId to an NFLMatch. The match is loaded lazily through the DaoSession set by
 * the DAO, and match__resolvedKey records the key the cached match belongs to. setMatch keeps the
 * key and the cached object in step. delete, update and refresh go through the NFLMatchUpDao and
 * throw DaoException while no session is attached.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.MatchUp;
import com.dalnolin.model.base.SerializableEntity;

import org.greenrobot.greendao.DaoException;

/**
 * One compared team statistic of one NFL match.
 */
public class NFLMatchUp extends SerializableEntity implements Entity, MatchUp {
    private Long id;
    private Long matchId;
    private String type;
    /**
     * Primitive and stored in a NOT NULL column, so it defaults to 0 and is never null.
     */
    private int rating;
    /**
     * Boxed, so a missing value stays null instead of 0.
     */
    private Float homeTeamValue;
    private Float awayTeamValue;

    private NFLMatch match;
    /**
     * Transient, so it is not kept by Java serialization, and the next getMatch must resolve the
     * match again.
     */
    private transient Long match__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NFLMatchUpDao myDao;

    public NFLMatchUp() {
    }

    public NFLMatchUp(Long id) {
        this.id = id;
    }

    public NFLMatchUp(Long id, Long matchId, String type, int rating, Float homeTeamValue, Float awayTeamValue) {
        this.id = id;
        this.matchId = matchId;
        this.type = type;
        this.rating = rating;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public Float getHomeTeamValue() {
        return homeTeamValue;
    }

    public void setHomeTeamValue(Float homeTeamValue) {
        this.homeTeamValue = homeTeamValue;
    }

    public Float getAwayTeamValue() {
        return awayTeamValue;
    }

    public void setAwayTeamValue(Float awayTeamValue) {
        this.awayTeamValue = awayTeamValue;
    }

    /** To-one relationship, resolved on first access. */
    public NFLMatch getMatch() {
        // With resolved key 3 and matchId still 3, no query runs; once matchId changes, or while
        // it is null, the match is loaded again.
        Long __key = this.matchId;
        if (match__resolvedKey == null || !match__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NFLMatchDao targetDao = daoSession.getNFLMatchDao();
            // Loaded outside the lock, so concurrent callers may each run a query, and the last
            // assignment wins.
            NFLMatch matchNew = targetDao.load(__key);
            synchronized (this) {
                match = matchNew;
                match__resolvedKey = __key;
            }
        }
        return match;
    }

    public void setMatch(NFLMatch match) {
        synchronized (this) {
            this.match = match;
            // The key is taken from the match, so setMatch(null) also clears matchId and unlinks
            // the row on the next update.
            matchId = match == null ? null : match.getId();
            match__resolvedKey = matchId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches the entity, after which the active operations and any needed reload of the
        // match throw DaoException.
        myDao = daoSession != null ? daoSession.getNFLMatchUpDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // Deleting requires a session, which only the DAO supplies.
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
