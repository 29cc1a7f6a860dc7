/*
 * Holds one float value linked by foreign keys to a stats type, a player and a team, and loads
 * each of these three to-one relations lazily through the DaoSession. Each getter compares the
 * current foreign key with the key it last resolved and loads again only when they differ. Each
 * setter stores the object and its id together, so no load follows. The session arrives through
 * __setDaoSession; until then, the relation getters and delete, update and refresh throw
 * DaoException.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.LeagueStatsValue;
import com.dalnolin.model.base.SerializableEntity;

import org.greenrobot.greendao.DaoException;

/**
 * A player value in one MLB league stats category.
 */
public class MLBLeagueStatsValue extends SerializableEntity implements LeagueStatsValue {
    private Long id;
    /**
     * Foreign keys read by the relation getters; changing one through its setter makes the next
     * get of that relation load the target again.
     */
    private Long leagueStatsTypeId;
    private Long playerId;
    private Long teamId;
    private float value;

    private Player player;
    /**
     * The key the cached player was loaded for; being transient, it is skipped if the object is
     * serialized, so a deserialized copy loads the player again on next access.
     */
    private transient Long player__resolvedKey;

    private Team team;
    private transient Long team__resolvedKey;

    private MLBLeagueStatsType leagueStatsType;
    private transient Long leagueStatsType__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MLBLeagueStatsValueDao myDao;

    public MLBLeagueStatsValue() {
    }

    public MLBLeagueStatsValue(Long id) {
        this.id = id;
    }

    public MLBLeagueStatsValue(Long id, Long leagueStatsTypeId, Long playerId, Long teamId, float value) {
        this.id = id;
        this.leagueStatsTypeId = leagueStatsTypeId;
        this.playerId = playerId;
        this.teamId = teamId;
        this.value = value;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLeagueStatsTypeId() {
        return leagueStatsTypeId;
    }

    public void setLeagueStatsTypeId(Long leagueStatsTypeId) {
        this.leagueStatsTypeId = leagueStatsTypeId;
    }

    public Long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Long playerId) {
        this.playerId = playerId;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /** To-one relationship, resolved on first access. */
    public Player getPlayer() {
        Long __key = this.playerId;
        // Example: with playerId 5, the first call loads player 5 and records 5; after
        // setPlayerId(7) the keys differ, so the next call loads player 7. A null playerId leaves
        // the resolved key null, so every call repeats the lookup.
        if (player__resolvedKey == null || !player__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PlayerDao targetDao = daoSession.getPlayerDao();
            // The load runs outside the lock; only assigning the object and its key is
            // synchronized, so the two are updated together.
            Player playerNew = targetDao.load(__key);
            synchronized (this) {
                player = playerNew;
                player__resolvedKey = __key;
            }
        }
        return player;
    }

    public void setPlayer(Player player) {
        synchronized (this) {
            this.player = player;
            // Setting a player also sets playerId and marks it resolved, so getPlayer returns this
            // object without a query. A player with a null id leaves both keys null, so the next
            // getPlayer looks it up again.
            playerId = player == null ? null : player.getId();
            player__resolvedKey = playerId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Team getTeam() {
        Long __key = this.teamId;
        // Same key check as getPlayer, driven by teamId.
        if (team__resolvedKey == null || !team__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamDao targetDao = daoSession.getTeamDao();
            Team teamNew = targetDao.load(__key);
            synchronized (this) {
                team = teamNew;
                team__resolvedKey = __key;
            }
        }
        return team;
    }

    public void setTeam(Team team) {
        synchronized (this) {
            this.team = team;
            teamId = team == null ? null : team.getId();
            team__resolvedKey = teamId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public MLBLeagueStatsType getLeagueStatsType() {
        Long __key = this.leagueStatsTypeId;
        // Same key check, driven by leagueStatsTypeId.
        if (leagueStatsType__resolvedKey == null || !leagueStatsType__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MLBLeagueStatsTypeDao targetDao = daoSession.getMLBLeagueStatsTypeDao();
            MLBLeagueStatsType leagueStatsTypeNew = targetDao.load(__key);
            synchronized (this) {
                leagueStatsType = leagueStatsTypeNew;
                leagueStatsType__resolvedKey = __key;
            }
        }
        return leagueStatsType;
    }

    public void setLeagueStatsType(MLBLeagueStatsType leagueStatsType) {
        synchronized (this) {
            this.leagueStatsType = leagueStatsType;
            leagueStatsTypeId = leagueStatsType == null ? null : leagueStatsType.getId();
            leagueStatsType__resolvedKey = leagueStatsTypeId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so delete, update and refresh
        // throw until a session is set again.
        myDao = daoSession != null ? daoSession.getMLBLeagueStatsValueDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // Throws if the entity was never attached or has been detached, rather than calling
        // through a null DAO.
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
