/*
 * Holds one player's profile row and resolves two relations lazily through the DAO session that
 * the DAO hands it on load: the team by the local teamId and the season list by the string
 * serverId. Both getters throw if no session is attached, cache their result, and take the object
 * lock only to publish it. The team cache is checked against teamId on every call, so a changed id
 * triggers a new load, while the season list stays cached until resetSeasons. delete, update and
 * refresh forward to the profile DAO and likewise need an attached session.
 */
package com.dalnolin.model.entities.player.nfl;

import com.dalnolin.model.base.PlayerProfile;
import com.dalnolin.model.base.SerializableEntity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.entities.TeamDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A player of a team roster; serverTeamId holds the team server id.
 */
public class NflPlayerProfile extends SerializableEntity implements PlayerProfile {
    private Long id;
    /**
     * Matched against the season table by getSeasons, so seasons link to a profile through this
     * string rather than through id.
     */
    private String serverId;
    /**
     * The profile DAO's team-profile relation query selects players by this column.
     */
    private String serverTeamId;
    /**
     * Local key of the linked Team; getTeam loads by this value.
     */
    private Long teamId;
    private String firstName;
    private String lastName;
    private String college;
    private String position;
    private String birthDay;
    private String status;
    private Integer height;
    private Float weight;
    private Integer jerseyNumber;

    private Team team;
    /**
     * The teamId value the cached team was loaded for; comparing it with teamId decides whether
     * getTeam must load again.
     */
    private transient Long team__resolvedKey;

    /**
     * Null means not yet loaded or reset; getSeasons fills it on the next call.
     */
    private List<NflPlayerSeason> seasons;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NflPlayerProfileDao myDao;

    public NflPlayerProfile() {
    }

    public NflPlayerProfile(Long id) {
        this.id = id;
    }

    public NflPlayerProfile(Long id, String serverId, String serverTeamId, Long teamId, String firstName, String lastName, String college, String position, String birthDay, String status, Integer height, Float weight, Integer jerseyNumber) {
        this.id = id;
        this.serverId = serverId;
        this.serverTeamId = serverTeamId;
        this.teamId = teamId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.college = college;
        this.position = position;
        this.birthDay = birthDay;
        this.status = status;
        this.height = height;
        this.weight = weight;
        this.jerseyNumber = jerseyNumber;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerTeamId() {
        return serverTeamId;
    }

    public void setServerTeamId(String serverTeamId) {
        this.serverTeamId = serverTeamId;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public Integer getJerseyNumber() {
        return jerseyNumber;
    }

    public void setJerseyNumber(Integer jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    /** To-one relationship, resolved on first access. */
    public Team getTeam() {
        Long __key = this.teamId;
        // Reload when nothing was resolved yet or teamId changed since; for example after
        // setTeamId(7) on a profile resolved for 5 the keys differ and team 7 is loaded. While
        // teamId is null the resolved key stays null too, so this branch runs on each call.
        if (team__resolvedKey == null || !team__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamDao targetDao = daoSession.getTeamDao();
            // The load runs outside the lock; only storing the team together with its key is
            // synchronized so the two stay consistent.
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
            // teamId and the resolved key are set together, so the next getTeam returns this team
            // without a query.
            teamId = team == null ? null : team.getId();
            team__resolvedKey = teamId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<NflPlayerSeason> getSeasons() {
        if (seasons == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NflPlayerSeasonDao targetDao = daoSession.getNflPlayerSeasonDao();
            // The query runs outside the lock, so two threads may both load; the inner check below
            // keeps whichever list was stored first.
            List<NflPlayerSeason> seasonsNew = targetDao._queryNflPlayerProfile_Seasons(serverId);
            synchronized (this) {
                if (seasons == null) {
                    seasons = seasonsNew;
                }
            }
        }
        return seasons;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSeasons() {
        seasons = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears the DAO, which makes delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getNflPlayerProfileDao() : null;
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

    public String getFullName() {
        // A null part appears as the text null, so a first name Ann with no last name gives "Ann
        // null".
        return firstName + " " + lastName;
    }

}
