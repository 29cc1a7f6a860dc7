package com.dalnolin.model.entities;

import com.dalnolin.model.base.BaseEvent;
import com.dalnolin.model.base.News;
import com.dalnolin.model.property.ContentType;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;

/**
 * News item (tweet or article teaser) of the Team feed.
 */
public class TeamNewsEvent extends BaseEvent implements News {
    private Long id;
    private String serverId;
    private String description;
    private String author;
    private String authorImageUrl;
    private String title;
    private Long relatedTeamId;
    private DateTime dateTime;
    private String datetimeFormatted;
    private String contentUrl;
    private ContentType contentType;

    private Team relatedTeam;
    private transient Long relatedTeam__resolvedKey;

    private List<TeamNewsContent> content;

    private List<TeamNewsLink> links;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TeamNewsEventDao myDao;

    public TeamNewsEvent() {
    }

    public TeamNewsEvent(Long id) {
        this.id = id;
    }

    public TeamNewsEvent(Long id, String serverId, String description, String author, String authorImageUrl, String title, Long relatedTeamId, DateTime dateTime, String datetimeFormatted, String contentUrl, ContentType contentType) {
        this.id = id;
        this.serverId = serverId;
        this.description = description;
        this.author = author;
        this.authorImageUrl = authorImageUrl;
        this.title = title;
        this.relatedTeamId = relatedTeamId;
        this.dateTime = dateTime;
        this.datetimeFormatted = datetimeFormatted;
        this.contentUrl = contentUrl;
        this.contentType = contentType;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getRelatedTeamId() {
        return relatedTeamId;
    }

    public void setRelatedTeamId(Long relatedTeamId) {
        this.relatedTeamId = relatedTeamId;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public String getDatetimeFormatted() {
        return datetimeFormatted;
    }

    public void setDatetimeFormatted(String datetimeFormatted) {
        this.datetimeFormatted = datetimeFormatted;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    /** To-one relationship, resolved on first access. */
    public Team getRelatedTeam() {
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
            relatedTeamId = relatedTeam == null ? null : relatedTeam.getId();
            relatedTeam__resolvedKey = relatedTeamId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<TeamNewsContent> getContent() {
        if (content == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamNewsContentDao targetDao = daoSession.getTeamNewsContentDao();
            List<TeamNewsContent> contentNew = targetDao._queryTeamNewsEvent_Content(id);
            synchronized (this) {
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
    public List<TeamNewsLink> getLinks() {
        if (links == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamNewsLinkDao targetDao = daoSession.getTeamNewsLinkDao();
            List<TeamNewsLink> linksNew = targetDao._queryTeamNewsEvent_Links(id);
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
        myDao = daoSession != null ? daoSession.getTeamNewsEventDao() : null;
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
