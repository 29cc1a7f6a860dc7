/*
 * Holds one player's stats for one match as a greenDAO entity, with foreign keys to the match,
 * player and team. The player and team objects are fetched lazily through the DaoSession that the
 * DAO attaches. Each is cached together with the key it was loaded for, so changing playerId or
 * teamId makes the next getter call reload it. delete, update and refresh forward to the entity's
 * own DAO and also need that session.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.SerializableEntity;

import org.greenrobot.greendao.DaoException;

/**
 * A pitcher or batter of an MLB match with his stats for that match.
 */
public class MLBMatchPlayer extends SerializableEntity implements Entity {
    /**
     * Null until the row is inserted; the DAO then writes the generated rowid here.
     */
    private Long id;
    private Long matchId;
    private Long playerId;
    private Long teamId;
    private float avg;
    private float era;
    private int bats;
    private int hits;
    private int wins;
    private int loses;
    private int saves;

    /**
     * Not transient, so a loaded player is serialized with the instance, while its transient
     * resolved key comes back null and forces a reload on first access.
     */
    private Player player;
    /**
     * The playerId that player was loaded for; null means it has not been resolved yet.
     */
    private transient Long player__resolvedKey;

    private Team team;
    private transient Long team__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MLBMatchPlayerDao myDao;

    public MLBMatchPlayer() {
    }

    public MLBMatchPlayer(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the table's column order, which the DAO's readEntity uses.
     */
    public MLBMatchPlayer(Long id, Long matchId, Long playerId, Long teamId, float avg, float era, int bats, int hits, int wins, int loses, int saves) {
        this.id = id;
        this.matchId = matchId;
        this.playerId = playerId;
        this.teamId = teamId;
        this.avg = avg;
        this.era = era;
        this.bats = bats;
        this.hits = hits;
        this.wins = wins;
        this.loses = loses;
        this.saves = saves;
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

    public float getAvg() {
        return avg;
    }

    public void setAvg(float avg) {
        this.avg = avg;
    }

    public float getEra() {
        return era;
    }

    public void setEra(float era) {
        this.era = era;
    }

    public int getBats() {
        return bats;
    }

    public void setBats(int bats) {
        this.bats = bats;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getWins() {
        return wins;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }

    public int getLoses() {
        return loses;
    }

    public void setLoses(int loses) {
        this.loses = loses;
    }

    public int getSaves() {
        return saves;
    }

    public void setSaves(int saves) {
        this.saves = saves;
    }

    /** To-one relationship, resolved on first access. */
    public Player getPlayer() {
        Long __key = this.playerId;
        // Reloads when nothing has been resolved yet or playerId has changed since the last load;
        // while playerId is null the resolved key also stays null, so every call goes back to the
        // DAO.
        if (player__resolvedKey == null || !player__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // The session is attached by the DAO on load or insert, and without it nothing can
                // be loaded.
                throw new DaoException("Entity is detached from DAO context");
            }
            PlayerDao targetDao = daoSession.getPlayerDao();
            // The load runs outside the lock; only the two assignments are synchronised, so player
            // and its key always change together.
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
            // Setting a player also rewrites the foreign key. A player with id 7 sets both
            // playerId and the resolved key to 7, so the next getPlayer returns it without a
            // query. Passing null, or a player with a null id, leaves playerId null.
            playerId = player == null ? null : player.getId();
            player__resolvedKey = playerId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Team getTeam() {
        Long __key = this.teamId;
        // Follows the same resolution rule as getPlayer, keyed on teamId.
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
            // Keeps teamId and the cached team in step, as setPlayer does for the player.
            teamId = team == null ? null : team.getId();
            team__resolvedKey = teamId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, after which delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getMLBMatchPlayerDao() : null;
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
