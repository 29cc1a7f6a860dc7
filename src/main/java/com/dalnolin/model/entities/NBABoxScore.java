/*
 * Holds one row of the NBABOX_SCORE table: a match, player and team foreign key plus starter and
 * on-court flags, with each of the three keys backed by a lazily loaded object. Each
 * related-object getter compares the current foreign key with the key it last resolved. On a
 * mismatch it loads the target through the attached DaoSession, so changing an id field alone
 * makes the next getter call reload. The relation setters write object, id and resolved key
 * together under the entity's lock. Relation getters and delete, update and refresh all need
 * __setDaoSession to have been called with a session first, or they throw DaoException.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.BoxScore;
import com.dalnolin.model.base.SerializableEntity;

import org.greenrobot.greendao.DaoException;

/**
 * One player's row of one NBA match box score.
 */
public class NBABoxScore extends SerializableEntity implements BoxScore {
    private Long id;
    private Long matchId;
    private Long playerId;
    private Long teamId;
    private boolean starter;
    private boolean onCourt;

    private NBAMatch match;
    /**
     * Foreign key value the cached match was loaded for; null means nothing has been resolved yet.
     */
    private transient Long match__resolvedKey;

    private Player player;
    private transient Long player__resolvedKey;

    private Team team;
    private transient Long team__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NBABoxScoreDao myDao;

    public NBABoxScore() {
    }

    public NBABoxScore(Long id) {
        this.id = id;
    }

    public NBABoxScore(Long id, Long matchId, Long playerId, Long teamId, boolean starter, boolean onCourt) {
        this.id = id;
        this.matchId = matchId;
        this.playerId = playerId;
        this.teamId = teamId;
        this.starter = starter;
        this.onCourt = onCourt;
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

    public boolean getStarter() {
        return starter;
    }

    public void setStarter(boolean starter) {
        this.starter = starter;
    }

    public boolean getOnCourt() {
        return onCourt;
    }

    public void setOnCourt(boolean onCourt) {
        this.onCourt = onCourt;
    }

    /** To-one relationship, resolved on first access. */
    public NBAMatch getMatch() {
        Long __key = this.matchId;
        // Reloads when nothing is cached or matchId changed since the last load. For example, a
        // resolved key of 5 with matchId now 7 loads match 7. While matchId is null the resolved
        // key stays null, so every call goes back to the DAO.
        if (match__resolvedKey == null || !match__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NBAMatchDao targetDao = daoSession.getNBAMatchDao();
            NBAMatch matchNew = targetDao.load(__key);
            // The load runs outside the lock; only the cached object and its key are written
            // together, so they are not split by a setter running at the same time.
            synchronized (this) {
                match = matchNew;
                match__resolvedKey = __key;
            }
        }
        return match;
    }

    public void setMatch(NBAMatch match) {
        synchronized (this) {
            this.match = match;
            // A match that has not been inserted has a null id, which leaves matchId and the
            // resolved key null, so the next getMatch call goes back to the DAO and replaces this
            // object.
            matchId = match == null ? null : match.getId();
            // Marking the new id as resolved lets getMatch return the given object without a
            // query.
            match__resolvedKey = matchId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Player getPlayer() {
        Long __key = this.playerId;
        // Same resolve rule as getMatch, keyed on playerId.
        if (player__resolvedKey == null || !player__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PlayerDao targetDao = daoSession.getPlayerDao();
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
            playerId = player == null ? null : player.getId();
            player__resolvedKey = playerId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Team getTeam() {
        Long __key = this.teamId;
        // Same resolve rule as getMatch, keyed on teamId.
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

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity so delete, update and
        // refresh throw.
        myDao = daoSession != null ? daoSession.getNBABoxScoreDao() : null;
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
