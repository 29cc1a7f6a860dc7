package com.dalnolin.model.entities.team.nfl;

import com.dalnolin.model.base.SerializableEntity;
import com.dalnolin.model.base.TeamProfile;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.player.nfl.NflPlayerProfile;
import com.dalnolin.model.entities.player.nfl.NflPlayerProfileDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Profile of a team: venue, coaches and roster.
 */
public class NflTeamProfile extends SerializableEntity implements TeamProfile<NflTeamVenue> {
    private Long id;
    private String serverId;
    private Long venueId;

    private NflTeamVenue venue;
    private transient Long venue__resolvedKey;

    private List<NflTeamCoach> teamCoaches;

    private List<NflPlayerProfile> playerProfiles;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NflTeamProfileDao myDao;

    public NflTeamProfile() {
    }

    public NflTeamProfile(Long id) {
        this.id = id;
    }

    public NflTeamProfile(Long id, String serverId, Long venueId) {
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
    public NflTeamVenue getVenue() {
        Long __key = this.venueId;
        if (venue__resolvedKey == null || !venue__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NflTeamVenueDao targetDao = daoSession.getNflTeamVenueDao();
            NflTeamVenue venueNew = targetDao.load(__key);
            synchronized (this) {
                venue = venueNew;
                venue__resolvedKey = __key;
            }
        }
        return venue;
    }

    public void setVenue(NflTeamVenue venue) {
        synchronized (this) {
            this.venue = venue;
            venueId = venue == null ? null : venue.getId();
            venue__resolvedKey = venueId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<NflTeamCoach> getTeamCoaches() {
        if (teamCoaches == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NflTeamCoachDao targetDao = daoSession.getNflTeamCoachDao();
            List<NflTeamCoach> teamCoachesNew = targetDao._queryNflTeamProfile_TeamCoaches(serverId);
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
    public List<NflPlayerProfile> getPlayerProfiles() {
        if (playerProfiles == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NflPlayerProfileDao targetDao = daoSession.getNflPlayerProfileDao();
            List<NflPlayerProfile> playerProfilesNew = targetDao._queryNflTeamProfile_PlayerProfiles(serverId);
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
        myDao = daoSession != null ? daoSession.getNflTeamProfileDao() : null;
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
