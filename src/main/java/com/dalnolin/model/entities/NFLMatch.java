/*
 * Holds one football match row: scores, broadcast details, status and type, play-state fields,
 * local clicker scores and keys to the home and away teams. The Team objects for those keys are
 * loaded lazily through the DaoSession the entity receives from its DAO. Each team relation pairs
 * a key field with a cached Team and a transient __resolvedKey. The getter reloads only when the
 * key differs from the one last resolved, and the setter updates all three together. delete,
 * update and refresh forward to the NFLMatchDao set by __setDaoSession and throw DaoException
 * while the entity has no session.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.base.SerializableEntity;
import com.dalnolin.model.property.MatchStatus;
import com.dalnolin.model.property.MatchType;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;

/**
 * Football match row.
 */
public class NFLMatch extends SerializableEntity implements Entity, Match {
    private Long id;
    private Integer awayTeamGameScore;
    private String broadcastNetwork;
    private String broadcastSatellite;
    private DateTime dateTime;
    private Integer homeTeamGameScore;
    private Integer quarter;
    /**
     * Primitive, so it is never null and starts at 0 when not set.
     */
    private int commentsCount;
    private String sportRadarId;
    private MatchStatus status;
    private MatchType type;
    private String time;
    private String venueCoverUrl;
    private Integer down;
    private String side;
    private Integer yfd;
    private Integer yards;
    private Long homeTeamId;
    private Long awayTeamId;
    /**
     * Primitive like the home counterpart below, so both clicker scores default to 0 and can never
     * be null.
     */
    private long clickerAwayLocalScore;
    private long clickerHomeLocalScore;

    private Team homeTeam;
    /**
     * Key the cached homeTeam was loaded for; it is transient, like the session, so Java
     * serialization skips it and a deserialized copy must resolve the team again.
     */
    private transient Long homeTeam__resolvedKey;

    private Team awayTeam;
    private transient Long awayTeam__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NFLMatchDao myDao;

    /**
     * Leaves every field at its default, with no team resolved and no session attached.
     */
    public NFLMatch() {
    }

    public NFLMatch(Long id) {
        this.id = id;
    }

    /**
     * Sets only the column fields; the Team objects are not filled and are loaded on the first
     * getHomeTeam or getAwayTeam call.
     */
    public NFLMatch(Long id, Integer awayTeamGameScore, String broadcastNetwork, String broadcastSatellite, DateTime dateTime, Integer homeTeamGameScore, Integer quarter, int commentsCount, String sportRadarId, MatchStatus status, MatchType type, String time, String venueCoverUrl, Integer down, String side, Integer yfd, Integer yards, Long homeTeamId, Long awayTeamId, long clickerAwayLocalScore, long clickerHomeLocalScore) {
        this.id = id;
        this.awayTeamGameScore = awayTeamGameScore;
        this.broadcastNetwork = broadcastNetwork;
        this.broadcastSatellite = broadcastSatellite;
        this.dateTime = dateTime;
        this.homeTeamGameScore = homeTeamGameScore;
        this.quarter = quarter;
        this.commentsCount = commentsCount;
        this.sportRadarId = sportRadarId;
        this.status = status;
        this.type = type;
        this.time = time;
        this.venueCoverUrl = venueCoverUrl;
        this.down = down;
        this.side = side;
        this.yfd = yfd;
        this.yards = yards;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.clickerAwayLocalScore = clickerAwayLocalScore;
        this.clickerHomeLocalScore = clickerHomeLocalScore;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAwayTeamGameScore() {
        return awayTeamGameScore;
    }

    public void setAwayTeamGameScore(Integer awayTeamGameScore) {
        this.awayTeamGameScore = awayTeamGameScore;
    }

    public String getBroadcastNetwork() {
        return broadcastNetwork;
    }

    public void setBroadcastNetwork(String broadcastNetwork) {
        this.broadcastNetwork = broadcastNetwork;
    }

    public String getBroadcastSatellite() {
        return broadcastSatellite;
    }

    public void setBroadcastSatellite(String broadcastSatellite) {
        this.broadcastSatellite = broadcastSatellite;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public Integer getHomeTeamGameScore() {
        return homeTeamGameScore;
    }

    public void setHomeTeamGameScore(Integer homeTeamGameScore) {
        this.homeTeamGameScore = homeTeamGameScore;
    }

    public Integer getQuarter() {
        return quarter;
    }

    public void setQuarter(Integer quarter) {
        this.quarter = quarter;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getSportRadarId() {
        return sportRadarId;
    }

    public void setSportRadarId(String sportRadarId) {
        this.sportRadarId = sportRadarId;
    }

    public MatchStatus getStatus() {
        return status;
    }

    public void setStatus(MatchStatus status) {
        this.status = status;
    }

    public MatchType getType() {
        return type;
    }

    public void setType(MatchType type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVenueCoverUrl() {
        return venueCoverUrl;
    }

    public void setVenueCoverUrl(String venueCoverUrl) {
        this.venueCoverUrl = venueCoverUrl;
    }

    public Integer getDown() {
        return down;
    }

    public void setDown(Integer down) {
        this.down = down;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public Integer getYfd() {
        return yfd;
    }

    public void setYfd(Integer yfd) {
        this.yfd = yfd;
    }

    public Integer getYards() {
        return yards;
    }

    public void setYards(Integer yards) {
        this.yards = yards;
    }

    public Long getHomeTeamId() {
        return homeTeamId;
    }

    /**
     * Changing the key here does not clear the cached Team, but the next getHomeTeam sees the
     * mismatch with homeTeam__resolvedKey and reloads.
     */
    public void setHomeTeamId(Long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public Long getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(Long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public long getClickerAwayLocalScore() {
        return clickerAwayLocalScore;
    }

    public void setClickerAwayLocalScore(long clickerAwayLocalScore) {
        this.clickerAwayLocalScore = clickerAwayLocalScore;
    }

    public long getClickerHomeLocalScore() {
        return clickerHomeLocalScore;
    }

    public void setClickerHomeLocalScore(long clickerHomeLocalScore) {
        this.clickerHomeLocalScore = clickerHomeLocalScore;
    }

    /** To-one relationship, resolved on first access. */
    public Team getHomeTeam() {
        // For example, if team 5 was resolved and homeTeamId is now 7, the keys differ and team 7
        // is loaded; with a null key the resolved key stays null, so the lookup runs on every
        // call.
        Long __key = this.homeTeamId;
        if (homeTeam__resolvedKey == null || !homeTeam__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // Reached only when a reload is needed, so a team already resolved for the current key
            // can still be read while detached.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamDao targetDao = daoSession.getTeamDao();
            // The database load happens outside the lock and only the two assignments are
            // synchronized, so two threads may both load, and whichever assigns last wins.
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
            // The key comes from the team's id, so a team without an id sets a null key, and the
            // next getHomeTeam performs a fresh lookup.
            homeTeamId = homeTeam == null ? null : homeTeam.getId();
            // Marking the new key as resolved keeps getHomeTeam from querying again for a team
            // that was just set.
            homeTeam__resolvedKey = homeTeamId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Team getAwayTeam() {
        // Same lazy resolution as getHomeTeam, driven by awayTeamId and awayTeam__resolvedKey.
        Long __key = this.awayTeamId;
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
            // As in setHomeTeam, the key, the cached object and the resolved key change together
            // under the lock.
            awayTeamId = awayTeam == null ? null : awayTeam.getId();
            awayTeam__resolvedKey = awayTeamId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null and both relation getters throw
        // when they need to load.
        myDao = daoSession != null ? daoSession.getNFLMatchDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // Deleting requires an attached entity; a match built with a constructor has no DAO until
        // greenDAO attaches it.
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
        // update writes every column of this object back to its row, so the entity must already
        // have an id.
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
        // refresh reloads this object's fields from its stored row, replacing any unsaved changes.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
