package com.dalnolin.model.entities;

import com.dalnolin.model.base.LeagueStatsType;
import com.dalnolin.model.base.SerializableEntity;
import com.dalnolin.model.property.LeagueStatsTypeEnum;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * One NFL league stats category; rating orders the categories.
 */
public class NFLLeagueStatsType extends SerializableEntity implements LeagueStatsType {
    private Long id;
    private LeagueStatsTypeEnum type;
    private int rating;

    private List<NFLLeagueStatsValue> values;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NFLLeagueStatsTypeDao myDao;

    public NFLLeagueStatsType() {
    }

    public NFLLeagueStatsType(Long id) {
        this.id = id;
    }

    public NFLLeagueStatsType(Long id, LeagueStatsTypeEnum type, int rating) {
        this.id = id;
        this.type = type;
        this.rating = rating;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public LeagueStatsTypeEnum getType() {
        return type;
    }

    public void setType(LeagueStatsTypeEnum type) {
        this.type = type;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<NFLLeagueStatsValue> getValues() {
        if (values == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NFLLeagueStatsValueDao targetDao = daoSession.getNFLLeagueStatsValueDao();
            List<NFLLeagueStatsValue> valuesNew = targetDao._queryNFLLeagueStatsType_Values(id);
            synchronized (this) {
                if (values == null) {
                    values = valuesNew;
                }
            }
        }
        return values;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetValues() {
        values = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNFLLeagueStatsTypeDao() : null;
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
