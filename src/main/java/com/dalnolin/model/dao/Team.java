/*
 * Holds one team's record: identity, names, colours, uniform and logo URLs, conference and
 * division placement, standings figures and a following flag, all as boxed values that may be
 * null. Plain getters and setters read and write the fields, and nothing here validates them or
 * keeps them consistent with each other. Once a DaoSession is handed in through __setDaoSession,
 * the instance can delete, update and refresh itself through the session's TeamDao. It can also
 * load its events through the session's EventDao, caching that list until resetEventList clears
 * it. Without a session those calls throw DaoException, which is also the state after
 * deserialization because both session fields are transient.
 */
package com.dalnolin.model.dao;

import com.dalnolin.model.Entity;
import com.dalnolin.model.property.Conference;
import com.dalnolin.model.property.TeamType;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Entity through the getId override below; Serializable writes the data fields but not
 * the two transient DAO references.
 */
public class Team implements Entity, Serializable{


    /**
     * Set only by __setDaoSession; getEventList needs it to reach the EventDao. Being transient,
     * it is null after deserialization until a session is set again.
     */
    private transient DaoSession daoSession;
    /**
     * Taken from the session at the same moment as daoSession. delete, update and refresh check
     * this field, not daoSession, so the two must be set together as __setDaoSession does.
     */
    private transient TeamDao myDao;

    public Team() {
    }

    /**
     * Creates a team with only its key set; every other field and the event list stay null.
     */
    public Team(Long id) {
        this.id = id;
    }

    /**
     * Sets every data field in one call, but the parameter order differs from the field
     * declaration order: conference comes right after awayUniformUrl, and serverId after
     * homeUniformUrl. Callers must follow this signature, not the fields. The session fields and
     * eventList are left null, so the instance starts detached.
     */
    public Team(Long id, String alias, Integer awayTeamColor, Integer homeTeamColor, String awayUniformUrl, Conference conference, String division, String homeUniformUrl, String serverId, String logoUrl, Integer loses, String market, String name, Integer teamColor, Integer wins, Boolean following, Float conferenceGb, Integer conferenceRank, Float divisionGb, Integer divisionRank, Float leagueGb, Float winPercentage, String streak, TeamType type, Integer last10wins, Integer last10loses) {
        this.id = id;
        this.alias = alias;
        this.awayTeamColor = awayTeamColor;
        this.homeTeamColor = homeTeamColor;
        this.awayUniformUrl = awayUniformUrl;
        this.conference = conference;
        this.division = division;
        this.homeUniformUrl = homeUniformUrl;
        this.serverId = serverId;
        this.logoUrl = logoUrl;
        this.loses = loses;
        this.market = market;
        this.name = name;
        this.teamColor = teamColor;
        this.wins = wins;
        this.following = following;
        this.conferenceGb = conferenceGb;
        this.conferenceRank = conferenceRank;
        this.divisionGb = divisionGb;
        this.divisionRank = divisionRank;
        this.leagueGb = leagueGb;
        this.winPercentage = winPercentage;
        this.streak = streak;
        this.type = type;
        this.last10wins = last10wins;
        this.last10loses = last10loses;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, detaching the entity so later delete, update and
        // refresh calls throw.
        myDao = daoSession != null ? daoSession.getTeamDao() : null;
    }

    /**
     * getEventList queries events by this value. Changing it after the list is cached does not
     * reload the list; call resetEventList for that.
     */
    private Long id;

    private String alias;

    /**
     * Colours are boxed Integers, so an unset colour reads back as null, and unboxing it straight
     * to int throws NullPointerException.
     */
    private Integer awayTeamColor;

    private Integer homeTeamColor;

    private String awayUniformUrl;

    private String serverId;

    private Integer loses;

    private Integer teamColor;

    private Integer wins;

    private Boolean following;

    private Conference conference;

    private String logoUrl;

    private String market;

    private String name;

    private String division;

    private String homeUniformUrl;

    /**
     * Standings values are Float and Integer wrappers. Any of them may be null, for example on a
     * team built with Team(Long id).
     */
    private Float conferenceGb;

    private Integer conferenceRank;

    private Float divisionGb;

    private Integer divisionRank;

    private Float leagueGb;

    private Float winPercentage;

    private String streak;

    private TeamType type;

    private Integer last10wins;

    private Integer last10loses;

    /**
     * This entity's id.
     */
    @Override
    public Long getId() {
        return id;
    }

    /**
     * This entity's id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getAlias() {
        return this.alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Integer getAwayTeamColor() {
        return this.awayTeamColor;
    }

    public void setAwayTeamColor(Integer awayTeamColor) {
        this.awayTeamColor = awayTeamColor;
    }

    public Integer getHomeTeamColor() {
        return this.homeTeamColor;
    }

    public void setHomeTeamColor(Integer homeTeamColor) {
        this.homeTeamColor = homeTeamColor;
    }

    public String getAwayUniformUrl() {
        return this.awayUniformUrl;
    }

    public void setAwayUniformUrl(String awayUniformUrl) {
        this.awayUniformUrl = awayUniformUrl;
    }

    public Conference getConference() {
        return conference;
    }

    public void setConference(Conference conference) {
        this.conference = conference;
    }

    public String getDivision() {
        return this.division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getHomeUniformUrl() {
        return this.homeUniformUrl;
    }

    public void setHomeUniformUrl(String homeUniformUrl) {
        this.homeUniformUrl = homeUniformUrl;
    }

    public String getServerId() {
        return this.serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Integer getLoses() {
        return this.loses;
    }

    public void setLoses(Integer loses) {
        this.loses = loses;
    }

    public String getMarket() {
        return this.market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTeamColor() {
        return this.teamColor;
    }

    public void setTeamColor(Integer teamColor) {
        this.teamColor = teamColor;
    }

    public Integer getWins() {
        return this.wins;
    }

    public void setWins(Integer wins) {
        this.wins = wins;
    }

    public Boolean getFollowing() {
        return this.following;
    }

    public void setFollowing(Boolean following) {
        this.following = following;
    }

    public Float getConferenceGb() {
        return this.conferenceGb;
    }

    public void setConferenceGb(Float conferenceGb) {
        this.conferenceGb = conferenceGb;
    }

    public Integer getConferenceRank() {
        return this.conferenceRank;
    }

    public void setConferenceRank(Integer conferenceRank) {
        this.conferenceRank = conferenceRank;
    }

    public Float getDivisionGb() {
        return this.divisionGb;
    }

    public void setDivisionGb(Float divisionGb) {
        this.divisionGb = divisionGb;
    }

    public Integer getDivisionRank() {
        return this.divisionRank;
    }

    public void setDivisionRank(Integer divisionRank) {
        this.divisionRank = divisionRank;
    }

    public Float getLeagueGb() {
        return this.leagueGb;
    }

    public void setLeagueGb(Float leagueGb) {
        this.leagueGb = leagueGb;
    }

    public Float getWinPercentage() {
        return this.winPercentage;
    }

    public void setWinPercentage(Float winPercentage) {
        this.winPercentage = winPercentage;
    }

    public String getStreak() {
        return this.streak;
    }

    public void setStreak(String streak) {
        this.streak = streak;
    }

    public TeamType getType() {
        return this.type;
    }

    public void setType(TeamType type) {
        this.type = type;
    }

    public Integer getLast10wins() {
        return this.last10wins;
    }

    public void setLast10wins(Integer last10wins) {
        this.last10wins = last10wins;
    }

    public Integer getLast10loses() {
        return this.last10loses;
    }

    public void setLast10loses(Integer last10loses) {
        this.last10loses = last10loses;
    }

    /**
     * Cached result of the event query; null means not loaded yet or reset. Unlike the session
     * fields it is not transient.
     */
    private List<Event> eventList;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Event> getEventList() {
        if (eventList == null) {
            // Copied to a local so the null check and the getEventDao call see the same session
            // even if __setDaoSession runs on another thread meanwhile.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EventDao targetDao = daoSession.getEventDao();
            // The query runs outside the lock, so two threads that find an empty cache may both
            // query; only one result is kept.
            List<Event> eventListNew = targetDao._queryTeam_EventList(id);
            synchronized (this) {
                // Checked again under the lock so a list stored first by another thread is kept,
                // and later callers all return that same list.
                if (eventList == null) {
                    eventList = eventListNew;
                }
            }
        }
        return eventList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetEventList() {
        // Takes the same monitor as the store in getEventList, so the two writes to eventList
        // never interleave.
        eventList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // A team built by a constructor or read back from serialization has no DAO until
        // __setDaoSession is called, so it throws here instead of reaching the database.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this object's fields from storage but leaves eventList as cached; call
        // resetEventList to reload the events too.
        myDao.refresh(this);
    }
}
