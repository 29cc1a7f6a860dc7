/*
 * Holds one row of the match table: scores, broadcast details, time fields, status and the ids of
 * its home and away teams. Once a DaoSession attaches itself through __setDaoSession, the entity
 * resolves related rows lazily. Each team is loaded by id through TeamDao and cached with the key
 * it was loaded for. The match-up, score and highlight lists are queried by this match's id on
 * first access and kept until reset. delete, update and refresh forward to the attached MatchDao,
 * and every relation getter and those three throw DaoException while detached.
 */
package com.dalnolin.model.dao;

import com.dalnolin.model.Entity;
import com.dalnolin.model.property.MatchStatus;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

public class Match implements Entity, Serializable {

    /**
     * The to-many queries filter by this id, so a match whose id is still null queries with a null
     * key.
     */
    private Long id;
    private Integer awayTeamGameScore;
    private String broadcastNetwork;
    private String broadcastSatellite;
    private DateTime dateTime;
    private Integer homeTeamGameScore;
    private String matchHash;
    private Integer quarter;
    private String sportRadarId;
    private MatchStatus status;
    private Boolean streamSynced;
    private String time;
    private String venueCoverUrl;
    /**
     * Foreign keys to Team; changing one through its setter leaves the old cached Team in place
     * until the next getter notices the key no longer equals the resolved key.
     */
    private Long homeTeamId;
    private Long awayTeamId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MatchDao myDao;

    private Team homeTeam;
    /**
     * Id the cached homeTeam was loaded for; null means nothing has been resolved yet.
     */
    private Long homeTeam__resolvedKey;

    private Team awayTeam;
    private Long awayTeam__resolvedKey;

    /**
     * Null means not yet queried; the reset methods set them back to null to force a new query.
     */
    private List<MatchUp> matchUpList;
    private List<Score> scoreList;
    private List<Event> highlights;

    public Match() {
    }

    public Match(Long id) {
        this.id = id;
    }

    public Match(Long id, Integer awayTeamGameScore, String broadcastNetwork, String broadcastSatellite, DateTime dateTime, Integer homeTeamGameScore, String matchHash, Integer quarter, String sportRadarId, MatchStatus status, Boolean streamSynced, String time, String venueCoverUrl, Long homeTeamId, Long awayTeamId) {
        this.id = id;
        this.awayTeamGameScore = awayTeamGameScore;
        this.broadcastNetwork = broadcastNetwork;
        this.broadcastSatellite = broadcastSatellite;
        this.dateTime = dateTime;
        this.homeTeamGameScore = homeTeamGameScore;
        this.matchHash = matchHash;
        this.quarter = quarter;
        this.sportRadarId = sportRadarId;
        this.status = status;
        this.streamSynced = streamSynced;
        this.time = time;
        this.venueCoverUrl = venueCoverUrl;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: myDao becomes null, so delete, update and refresh
        // throw.
        myDao = daoSession != null ? daoSession.getMatchDao() : null;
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

    public String getMatchHash() {
        return matchHash;
    }

    public void setMatchHash(String matchHash) {
        this.matchHash = matchHash;
    }

    public Integer getQuarter() {
        return quarter;
    }

    public void setQuarter(Integer quarter) {
        this.quarter = quarter;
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

    public Boolean getStreamSynced() {
        return streamSynced;
    }

    public void setStreamSynced(Boolean streamSynced) {
        this.streamSynced = streamSynced;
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

    public Long getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(Long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public Long getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(Long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    /** To-one relationship, resolved on first access. */
    public Team getHomeTeam() {
        Long __key = this.homeTeamId;
        // Reloads when nothing is cached or the key changed. Example: after loading with
        // homeTeamId 5, setHomeTeamId(7) makes the resolved key 5 differ from 7, so Team 7 is
        // loaded. While homeTeamId is null the resolved key stays null, so every call goes to the
        // DAO again.
        if (homeTeam__resolvedKey == null || !homeTeam__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamDao targetDao = daoSession.getTeamDao();
            // The load runs outside the lock; only the paired write of team and resolved key is
            // synchronized, so the two always change together.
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
            // Team, foreign key and resolved key are set together, so the next getHomeTeam returns
            // this object without a load. If the team's id is still null, the key stays null and
            // the next get loads by null key, replacing the object set here.
            homeTeamId = homeTeam == null ? null : homeTeam.getId();
            homeTeam__resolvedKey = homeTeamId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Team getAwayTeam() {
        Long __key = this.awayTeamId;
        // Same resolve rule as getHomeTeam, applied to awayTeamId and its own resolved key.
        if (awayTeam__resolvedKey == null || !awayTeam__resolvedKey.equals(__key)) {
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
            // As in setHomeTeam, a team with a null id leaves the key null, so the next
            // getAwayTeam loads again and replaces it.
            awayTeamId = awayTeam == null ? null : awayTeam.getId();
            awayTeam__resolvedKey = awayTeamId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MatchUp> getMatchUpList() {
        // The cache is checked only for null, not against the id, so after setId or newly stored
        // match-ups the old list is returned until resetMatchUpList is called.
        if (matchUpList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MatchUpDao targetDao = daoSession.getMatchUpDao();
            // The query runs outside the lock; the second null check keeps a list another thread
            // stored in the meantime, so every caller ends up with the same list object.
            List<MatchUp> matchUpListNew = targetDao._queryMatch_MatchUpList(id);
            synchronized (this) {
                if(matchUpList == null) {
                    matchUpList = matchUpListNew;
                }
            }
        }
        return matchUpList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMatchUpList() {
        matchUpList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Score> getScoreList() {
        if (scoreList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ScoreDao targetDao = daoSession.getScoreDao();
            // Queried by this match's id like the match-up list, and cached until resetScoreList.
            List<Score> scoreListNew = targetDao._queryMatch_ScoreList(id);
            synchronized (this) {
                if(scoreList == null) {
                    scoreList = scoreListNew;
                }
            }
        }
        return scoreList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetScoreList() {
        scoreList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Event> getHighlights() {
        if (highlights == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EventDao targetDao = daoSession.getEventDao();
            // Highlights are Event rows queried through EventDao by this match's id, so the list
            // holds events linked to this match.
            List<Event> highlightsNew = targetDao._queryMatch_Highlights(id);
            synchronized (this) {
                if(highlights == null) {
                    highlights = highlightsNew;
                }
            }
        }
        return highlights;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetHighlights() {
        highlights = null;
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only through __setDaoSession, so a Match created with one of its
        // constructors throws here until a session attaches it.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // Writes the current field values to the row with this id; the cached relation lists are
        // not written.
        myDao.update(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // Reloads this object's columns from its stored row, overwriting unsaved field changes.
        myDao.refresh(this);
    }

}
