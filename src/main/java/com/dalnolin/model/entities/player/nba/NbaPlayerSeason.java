package com.dalnolin.model.entities.player.nba;

import com.dalnolin.model.base.PlayerSeason;
import com.dalnolin.model.base.SerializableEntity;
import com.dalnolin.model.entities.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * One season of a player.
 */
public class NbaPlayerSeason extends SerializableEntity implements PlayerSeason {
    private Long id;
    private String playerServerId;
    private int seasonYear;
    private String seasonType;
    private String teamAlias;

    private List<NbaPlayerStatisticValue> statisticValues;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NbaPlayerSeasonDao myDao;

    public NbaPlayerSeason() {
    }

    public NbaPlayerSeason(Long id) {
        this.id = id;
    }

    public NbaPlayerSeason(Long id, String playerServerId, int seasonYear, String seasonType, String teamAlias) {
        this.id = id;
        this.playerServerId = playerServerId;
        this.seasonYear = seasonYear;
        this.seasonType = seasonType;
        this.teamAlias = teamAlias;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlayerServerId() {
        return playerServerId;
    }

    public void setPlayerServerId(String playerServerId) {
        this.playerServerId = playerServerId;
    }

    public int getSeasonYear() {
        return seasonYear;
    }

    public void setSeasonYear(int seasonYear) {
        this.seasonYear = seasonYear;
    }

    public String getSeasonType() {
        return seasonType;
    }

    public void setSeasonType(String seasonType) {
        this.seasonType = seasonType;
    }

    public String getTeamAlias() {
        return teamAlias;
    }

    public void setTeamAlias(String teamAlias) {
        this.teamAlias = teamAlias;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<NbaPlayerStatisticValue> getStatisticValues() {
        if (statisticValues == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NbaPlayerStatisticValueDao targetDao = daoSession.getNbaPlayerStatisticValueDao();
            List<NbaPlayerStatisticValue> statisticValuesNew = targetDao._queryNbaPlayerSeason_StatisticValues(id);
            synchronized (this) {
                if (statisticValues == null) {
                    statisticValues = statisticValuesNew;
                }
            }
        }
        return statisticValues;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStatisticValues() {
        statisticValues = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNbaPlayerSeasonDao() : null;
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
