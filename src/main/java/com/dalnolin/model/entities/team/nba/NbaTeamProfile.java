package com.dalnolin.model.entities.team.nba;

import com.dalnolin.model.base.SerializableEntity;
import com.dalnolin.model.base.TeamProfile;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.player.nba.NbaPlayerProfile;
import com.dalnolin.model.entities.player.nba.NbaPlayerProfileDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Profile of a team: venue, coaches and roster.
 */
public class NbaTeamProfile extends SerializableEntity implements TeamProfile<NbaTeamVenue> {
    private Long id;
    private String serverId;
    private Long venueId;

    private NbaTeamVenue venue;
    private transient Long venue__resolvedKey;

    private List<NbaTeamCoach> teamCoaches;

    private List<NbaPlayerProfile> playerProfiles;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NbaTeamProfileDao myDao;

    public NbaTeamProfile() {
    }

    public NbaTeamProfile(Long id) {
        this.id = id;
    }

    public NbaTeamProfile(Long id, String serverId, Long venueId) {
        this.id = id;
        this.serverId = serverId;
        this.venueId = venueId;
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

    public Long getVenueId() {
        return venueId;
    }

    public void setVenueId(Long venueId) {
        this.venueId = venueId;
    }

    /** To-one relationship, resolved on first access. */
    public NbaTeamVenue getVenue() {
        Long __key = this.venueId;
        if (venue__resolvedKey == null || !venue__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NbaTeamVenueDao targetDao = daoSession.getNbaTeamVenueDao();
            NbaTeamVenue venueNew = targetDao.load(__key);
            synchronized (this) {
                venue = venueNew;
                venue__resolvedKey = __key;
            }
        }
        return venue;
    }

    public void setVenue(NbaTeamVenue venue) {
        synchronized (this) {
            this.venue = venue;
            venueId = venue == null ? null : venue.getId();
            venue__resolvedKey = venueId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<NbaTeamCoach> getTeamCoaches() {
        if (teamCoaches == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NbaTeamCoachDao targetDao = daoSession.getNbaTeamCoachDao();
            List<NbaTeamCoach> teamCoachesNew = targetDao._queryNbaTeamProfile_TeamCoaches(serverId);
            synchronized (this) {
                if (teamCoaches == null) {
                    teamCoaches = teamCoachesNew;
                }
            }
        }
        return teamCoaches;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTeamCoaches() {
        teamCoaches = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<NbaPlayerProfile> getPlayerProfiles() {
        if (playerProfiles == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NbaPlayerProfileDao targetDao = daoSession.getNbaPlayerProfileDao();
            List<NbaPlayerProfile> playerProfilesNew = targetDao._queryNbaTeamProfile_PlayerProfiles(serverId);
            synchronized (this) {
                if (playerProfiles == null) {
                    playerProfiles = playerProfilesNew;
                }
            }
        }
        return playerProfiles;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPlayerProfiles() {
        playerProfiles = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNbaTeamProfileDao() : null;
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
