/*
 * Persists one stream event of a match as a row-backed entity with scalar fields, two foreign keys
 * (matchId, relatedTeamId) and two child lists. The DAO copies columns in and out through the
 * getters and setters, then hands over its session via __setDaoSession. After that, getMatch and
 * getRelatedTeam load the related rows on demand and cache them against the key they were loaded
 * for. getContent and getLinks query children by this event's id once and keep the list until
 * reset. Until a session is attached, every relation getter and delete, update and refresh throw
 * DaoException.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.BaseEvent;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.property.EventPointsMadeType;
import com.dalnolin.model.property.EventType;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;

/**
 * Stream event (play, highlight or tweet) of one NBA match.
 */
public class NBAEvent extends BaseEvent implements Event {
    /**
     * Primary key; null until the row is inserted, then filled with the row id by
     * NBAEventDao.updateKeyAfterInsert.
     */
    private Long id;
    private String serverId;
    /**
     * Foreign key read by getMatch; changing it through setMatchId makes the next getMatch reload,
     * because it no longer equals match__resolvedKey.
     */
    private Long matchId;
    private Long relatedTeamId;
    /**
     * Stored as text in column TYPE through the DAO's EventTypePropertyConverter.
     */
    private EventType type;
    private String description;
    /**
     * Primitive kept in a NOT NULL column, so an event built with the no-argument constructor
     * stores quarter 0.
     */
    private int quarter;
    private String time;
    private String author;
    private String authorImageUrl;
    private String contentUrl;
    /**
     * Stored as a long in DATE_TIME through DateTimePropertyConverter; null stays null.
     */
    private DateTime dateTime;
    private String scores;
    /**
     * Stored as 1 or 0 in a NOT NULL column.
     */
    private boolean highlight;
    /**
     * Stored as text in EVENT_TYPE through EventPointsMadeTypePropertyConverter, separate from the
     * type field.
     */
    private EventPointsMadeType eventType;

    private NBAMatch match;
    /**
     * Key for which match was last loaded or set; compared with matchId to decide whether the
     * cached match is stale.
     */
    private transient Long match__resolvedKey;

    private Team relatedTeam;
    /**
     * Same role as match__resolvedKey, for relatedTeam against relatedTeamId.
     */
    private transient Long relatedTeam__resolvedKey;

    /**
     * Null means not yet queried; resetContent sets it back to null to force a fresh query.
     */
    private List<NBAContent> content;

    private List<NBALink> links;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NBAEventDao myDao;

    public NBAEvent() {
    }

    /**
     * Leaves every other field at its default; quarter 0 and highlight false.
     */
    public NBAEvent(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order that NBAEventDao.readEntity reads, index 0 through
     * 14.
     */
    public NBAEvent(Long id, String serverId, Long matchId, Long relatedTeamId, EventType type, String description, int quarter, String time, String author, String authorImageUrl, String contentUrl, DateTime dateTime, String scores, boolean highlight, EventPointsMadeType eventType) {
        this.id = id;
        this.serverId = serverId;
        this.matchId = matchId;
        this.relatedTeamId = relatedTeamId;
        this.type = type;
        this.description = description;
        this.quarter = quarter;
        this.time = time;
        this.author = author;
        this.authorImageUrl = authorImageUrl;
        this.contentUrl = contentUrl;
        this.dateTime = dateTime;
        this.scores = scores;
        this.highlight = highlight;
        this.eventType = eventType;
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

    public Long getMatchId() {
        return matchId;
    }

    public void setMatchId(Long matchId) {
        this.matchId = matchId;
    }

    public Long getRelatedTeamId() {
        return relatedTeamId;
    }

    public void setRelatedTeamId(Long relatedTeamId) {
        this.relatedTeamId = relatedTeamId;
    }

    public EventType getType() {
        return type;
    }

    public void setType(EventType type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getQuarter() {
        return quarter;
    }

    public void setQuarter(int quarter) {
        this.quarter = quarter;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorImageUrl() {
        return authorImageUrl;
    }

    public void setAuthorImageUrl(String authorImageUrl) {
        this.authorImageUrl = authorImageUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public boolean getHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public EventPointsMadeType getEventType() {
        return eventType;
    }

    public void setEventType(EventPointsMadeType eventType) {
        this.eventType = eventType;
    }

    /** To-one relationship, resolved on first access. */
    public NBAMatch getMatch() {
        // Reads the key once, so the staleness check and the load use the same value even if
        // matchId changes meanwhile.
        Long __key = this.matchId;
        // Reloads when nothing was resolved yet or the key changed; e.g. resolvedKey 5 and matchId
        // now 7 loads match 7. A null key always lands here, because resolvedKey then stays null.
        if (match__resolvedKey == null || !match__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NBAMatchDao targetDao = daoSession.getNBAMatchDao();
            // The load runs outside the lock; only the assignment below is guarded.
            NBAMatch matchNew = targetDao.load(__key);
            // Updates match and its resolved key as a pair, so other synchronized readers never
            // see one without the other.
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
            // Keeps the key and the cached object in step, so the next getMatch returns this
            // object without a load; a null match clears the key.
            matchId = match == null ? null : match.getId();
            match__resolvedKey = matchId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Team getRelatedTeam() {
        // Same resolve-on-key-change scheme as getMatch, using the team DAO.
        Long __key = this.relatedTeamId;
        if (relatedTeam__resolvedKey == null || !relatedTeam__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamDao targetDao = daoSession.getTeamDao();
            Team relatedTeamNew = targetDao.load(__key);
            synchronized (this) {
                relatedTeam = relatedTeamNew;
                relatedTeam__resolvedKey = __key;
            }
        }
        return relatedTeam;
    }

    public void setRelatedTeam(Team relatedTeam) {
        synchronized (this) {
            this.relatedTeam = relatedTeam;
            // A null team clears relatedTeamId as well.
            relatedTeamId = relatedTeam == null ? null : relatedTeam.getId();
            relatedTeam__resolvedKey = relatedTeamId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<NBAContent> getContent() {
        if (content == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NBAContentDao targetDao = daoSession.getNBAContentDao();
            // Children are looked up by this event's own id, so an event not yet inserted has no
            // id to query by.
            List<NBAContent> contentNew = targetDao._queryNBAEvent_Content(id);
            synchronized (this) {
                // Checked again under the lock: if another thread stored a list meanwhile, that
                // list is kept and this query result is dropped.
                if (content == null) {
                    content = contentNew;
                }
            }
        }
        return content;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetContent() {
        content = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<NBALink> getLinks() {
        if (links == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NBALinkDao targetDao = daoSession.getNBALinkDao();
            // Same once-only query as getContent, keyed by this event's id.
            List<NBALink> linksNew = targetDao._queryNBAEvent_Links(id);
            synchronized (this) {
                if (links == null) {
                    links = linksNew;
                }
            }
        }
        return links;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLinks() {
        links = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which puts delete, update and refresh back into the
        // throwing state.
        myDao = daoSession != null ? daoSession.getNBAEventDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // Null until a session has been attached; see __setDaoSession.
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
