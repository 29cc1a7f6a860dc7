/*
 * Holds one team's data: identifiers, names, image URLs, colors, standings and win-loss
 * statistics, plus three enum-typed properties. Every field except following is a boxed or
 * reference type, so null can mean a value is absent. It also acts as a greenDAO active entity:
 * __setDaoSession stores a session and takes the TeamDao from it, and delete, update and refresh
 * pass the entity to that DAO. If no DAO is attached, they throw DaoException.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.SerializableEntity;
import com.dalnolin.model.property.Conference;
import com.dalnolin.model.property.League;
import com.dalnolin.model.property.TeamType;

import org.greenrobot.greendao.DaoException;

/**
 * Represent table data
 */
public class Team extends SerializableEntity implements Entity {

    /**
     * Null until the team is stored; getId returns it as the entity's key.
     */
    private Long id;
    private String alias;
    /**
     * All three colors are nullable Integers, with no default applied.
     */
    private Integer awayTeamColor;
    private Integer homeTeamColor;
    private String awayUniformUrl;
    private String division;
    private String homeUniformUrl;
    private String serverId;
    private String logoUrl;
    private String venueCoverUrl;
    /**
     * Win-loss counts are nullable Integers; reading one into an int while it is null throws
     * NullPointerException.
     */
    private Integer loses;
    private String market;
    private String name;
    private Integer teamColor;
    private Integer wins;
    /**
     * The only primitive field, so it cannot be null and is false after the no-argument
     * constructor.
     */
    private boolean following;
    /**
     * The games-behind and percentage values are nullable Floats.
     */
    private Float conferenceGb;
    private Integer conferenceRank;
    private Float divisionGb;
    private Integer divisionRank;
    private Float leagueGb;
    private Float winPercentage;
    private String streak;
    /**
     * Record over the last ten games, kept as two separate nullable counts.
     */
    private Integer last10wins;
    private Integer last10loses;
    private Integer playoffRecord;
    private Integer awayLoses;
    private Integer awayWins;
    private Integer homeLoses;
    private Integer homeWins;
    /**
     * Held as enum values rather than their raw form.
     */
    private TeamType type;
    private Conference conference;
    private League league;

    /**
     * Transient, so it is left out of Java serialization; after deserialization the team is
     * detached until __setDaoSession is called again.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TeamDao myDao;
    
    
    /**
     * Leaves every reference field null, following false, and the entity detached.
     */
    public Team() {}

    /**
     * Sets only the id; all other fields keep their defaults.
     */
    public Team(Long id) {
        this.id = id;
    }
    
    /**
     * Every field is positional, so swapping arguments of the same type, such as awayTeamColor and
     * homeTeamColor or awayWins and awayLoses, still compiles but stores wrong data.
     */
    public Team(Long id, String alias, Integer awayTeamColor, Integer homeTeamColor, String awayUniformUrl, String division, String homeUniformUrl, String serverId, String logoUrl, String venueCoverUrl, Integer loses, String market, String name, Integer teamColor, Integer wins, boolean following, Float conferenceGb, Integer conferenceRank, Float divisionGb, Integer divisionRank, Float leagueGb, Float winPercentage, String streak, Integer last10wins, Integer last10loses, Integer playoffRecord, Integer awayLoses, Integer awayWins, Integer homeLoses, Integer homeWins, TeamType type, Conference conference, League league) {
        this.id = id;
        this.alias = alias;
        this.awayTeamColor = awayTeamColor;
        this.homeTeamColor = homeTeamColor;
        this.awayUniformUrl = awayUniformUrl;
        this.division = division;
        this.homeUniformUrl = homeUniformUrl;
        this.serverId = serverId;
        this.logoUrl = logoUrl;
        this.venueCoverUrl = venueCoverUrl;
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
        this.last10wins = last10wins;
        this.last10loses = last10loses;
        this.playoffRecord = playoffRecord;
        this.awayLoses = awayLoses;
        this.awayWins = awayWins;
        this.homeLoses = homeLoses;
        this.homeWins = homeWins;
        this.type = type;
        this.conference = conference;
        this.league = league;
    }

    /**
     * May return null, like every boxed getter here.
     */
    public Integer getPlayoffRecord() {
        return playoffRecord;
    }

    public void setPlayoffRecord(Integer playoffRecord) {
        this.playoffRecord = playoffRecord;
    }

    /**
     * Implements the Entity contract; returns null for an unsaved team.
     */
    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Integer getAwayTeamColor() {
        return awayTeamColor;
    }

    public void setAwayTeamColor(Integer awayTeamColor) {
        this.awayTeamColor = awayTeamColor;
    }

    public Integer getHomeTeamColor() {
        return homeTeamColor;
    }

    public void setHomeTeamColor(Integer homeTeamColor) {
        this.homeTeamColor = homeTeamColor;
    }

    public String getAwayUniformUrl() {
        return awayUniformUrl;
    }

    public void setAwayUniformUrl(String awayUniformUrl) {
        this.awayUniformUrl = awayUniformUrl;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getHomeUniformUrl() {
        return homeUniformUrl;
    }

    public void setHomeUniformUrl(String homeUniformUrl) {
        this.homeUniformUrl = homeUniformUrl;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Integer getLoses() {
        return loses;
    }

    public void setLoses(Integer loses) {
        this.loses = loses;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTeamColor() {
        return teamColor;
    }

    public void setTeamColor(Integer teamColor) {
        this.teamColor = teamColor;
    }

    public Integer getWins() {
        return wins;
    }

    public void setWins(Integer wins) {
        this.wins = wins;
    }

    /**
     * Uses the get prefix rather than is, and returns the primitive directly.
     */
    public boolean getFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public Float getConferenceGb() {
        return conferenceGb;
    }

    public void setConferenceGb(Float conferenceGb) {
        this.conferenceGb = conferenceGb;
    }

    public Integer getConferenceRank() {
        return conferenceRank;
    }

    public void setConferenceRank(Integer conferenceRank) {
        this.conferenceRank = conferenceRank;
    }

    public Float getDivisionGb() {
        return divisionGb;
    }

    public void setDivisionGb(Float divisionGb) {
        this.divisionGb = divisionGb;
    }

    public Integer getDivisionRank() {
        return divisionRank;
    }

    public void setDivisionRank(Integer divisionRank) {
        this.divisionRank = divisionRank;
    }

    public Float getLeagueGb() {
        return leagueGb;
    }

    public void setLeagueGb(Float leagueGb) {
        this.leagueGb = leagueGb;
    }

    public Float getWinPercentage() {
        return winPercentage;
    }

    public void setWinPercentage(Float winPercentage) {
        this.winPercentage = winPercentage;
    }

    public String getStreak() {
        return streak;
    }

    public void setStreak(String streak) {
        this.streak = streak;
    }

    public Integer getLast10wins() {
        return last10wins;
    }

    public void setLast10wins(Integer last10wins) {
        this.last10wins = last10wins;
    }

    public Integer getLast10loses() {
        return last10loses;
    }

    public void setLast10loses(Integer last10loses) {
        this.last10loses = last10loses;
    }

    public TeamType getType() {
        return type;
    }

    public void setType(TeamType type) {
        this.type = type;
    }

    public Conference getConference() {
        return conference;
    }

    public void setConference(Conference conference) {
        this.conference = conference;
    }

    public League getLeague() {
        return league;
    }

    public void setLeague(League league) {
        this.league = league;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // myDao is derived from the session, so passing null detaches the entity and the active
        // methods then throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTeamDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // Fails fast when no session was attached, instead of throwing a NullPointerException on
        // myDao.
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
        // Same detached check; the update writes all current field values to the row with this
        // entity's id.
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
        // Same detached check as delete and update.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the fields from the stored row, overwriting any changes that were not saved.
        myDao.refresh(this);
    }

    /**
     * The home and away split counts are nullable like the overall wins and loses, and nothing
     * here checks that they add up to the totals.
     */
    public Integer getAwayLoses() {
        return awayLoses;
    }

    public void setAwayLoses(Integer awayLoses) {
        this.awayLoses = awayLoses;
    }

    public Integer getAwayWins() {
        return awayWins;
    }

    public void setAwayWins(Integer awayWins) {
        this.awayWins = awayWins;
    }

    public Integer getHomeLoses() {
        return homeLoses;
    }

    public void setHomeLoses(Integer homeLoses) {
        this.homeLoses = homeLoses;
    }

    public Integer getHomeWins() {
        return homeWins;
    }

    public void setHomeWins(Integer homeWins) {
        this.homeWins = homeWins;
    }

    /**
     * Nullable like the other URL fields.
     */
    public String getVenueCoverUrl() {
        return venueCoverUrl;
    }

    public void setVenueCoverUrl(String venueCoverUrl) {
        this.venueCoverUrl = venueCoverUrl;
    }

}
