/*
 * Holds betting figures for one match, namely both team ids, several Double values and a DateTime,
 * and works as a greenDAO active entity. Once greenDAO calls __setDaoSession, delete, refresh and
 * update forward to the session's BettingDao; before that, or after a null session, each of them
 * throws DaoException. All value fields are boxed, so any of them may be null.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.SerializableEntity;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;

public class Betting extends SerializableEntity implements Entity {

    /**
     * Boxed so that an unset key is null rather than 0.
     */
    private Long id;
    private  Long matchId;
    private String awayTeamId;
    private  String homeTeamId;
    private Double awayMl;
    private Double homeMl;
    private Double awaySpread;
    private Double homeSpread;
    private Double total;
    private DateTime dateTime;

    @Override
    public Long getId() {
        return id;
    }

    /**
     * Takes every field including id, so a caller can build a copy with a known key; it does not
     * attach the entity, so the active methods still throw until a session is set.
     */
    public Betting(Long id, Long matchId, String awayTeamId, String homeTeamId, Double awayMl, Double homeMl, Double awaySpread, Double homeSpread, Double total, DateTime dateTime) {
        this.id = id;
        this.matchId = matchId;
        this.awayTeamId = awayTeamId;
        this.homeTeamId = homeTeamId;
        this.awayMl = awayMl;
        this.homeMl = homeMl;
        this.awaySpread = awaySpread;
        this.homeSpread = homeSpread;
        this.total = total;
        this.dateTime = dateTime;
    }

    /**
     * Leaves every field null and the entity detached.
     */
    public Betting() {
    }

    public Long getMatchId() {
        return matchId;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public Double getAwayMl() {
        return awayMl;
    }

    public Double getHomeMl() {
        return homeMl;
    }

    public Double getAwaySpread() {
        return awaySpread;
    }

    public Double getHomeSpread() {
        return homeSpread;
    }

    public Double getTotal() {
        return total;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public void setMatchId(Long matchId) {
        this.matchId = matchId;
    }

    public void setAwayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setAwayMl(Double awayMl) {
        this.awayMl = awayMl;
    }

    public void setHomeMl(Double homeMl) {
        this.homeMl = homeMl;
    }

    public void setAwaySpread(Double awaySpread) {
        this.awaySpread = awaySpread;
    }

    public void setHomeSpread(Double homeSpread) {
        this.homeSpread = homeSpread;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Used for active entity operations. */
    private transient BettingDao myDao;

    /**
     * Both session fields are transient, so Java serialization and Gson skip them, and a copy made
     * that way starts detached with myDao null.
     */
    private transient DaoSession daoSession;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must be attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads all fields from the stored row, overwriting any changes made through the setters
        // that have not been saved.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must be attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values to the row that has this entity's key.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, which puts the entity back into the detached state in which
        // delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getBettingDao() : null;
    }
}
