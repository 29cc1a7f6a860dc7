/*
 * Holds one news-feed article that Jackson fills from JSON and that InstantArticleDao stores in
 * SQLite. The JSON "id" goes into serverId, while id stays the local row key. league is never read
 * from JSON, so other code has to set it before saving. InstantArticleDao.attachEntity gives the
 * object its DaoSession, and delete, update and refresh only work after that. A new or JSON-built
 * instance throws DaoException from them. getJodaCreated turns the stored seconds into a DateTime.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.BaseEventEntity;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.SerializableEntity;
import com.dalnolin.model.property.League;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;

/**
 * An article of the news feed, read by Jackson from the REST API and the team news feed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InstantArticle extends SerializableEntity implements Entity, BaseEventEntity {
    /**
     * Local SQLite primary key. It stays null until InstantArticleDao inserts the row and writes
     * the new row id back. Jackson ignores it, so a JSON "id" cannot overwrite it.
     */
    @JsonIgnore
    private Long id;
    /**
     * Server identifier taken from the JSON "id" key. The SERVER_ID column is UNIQUE, so inserting
     * a second row with the same non-null value fails under SQLite's constraint instead of adding
     * a duplicate.
     */
    @JsonProperty("id")
    private String serverId;
    /**
     * Jackson skips this field. It reaches the LEAGUE column as text through
     * LeaguePropertyConverter.
     */
    @JsonIgnore
    private League league;
    @JsonProperty("source")
    private String source;
    /**
     * Seconds since the epoch, or null when the JSON lacks the key; getJodaCreated converts it.
     */
    @JsonProperty("created")
    private Long created;
    @JsonProperty("description")
    private String description;
    @JsonProperty("author")
    private String author;
    @JsonProperty("category")
    private String category;
    @JsonProperty("cover")
    private String cover;
    @JsonProperty("content_html")
    private String contentHtml;
    /**
     * When a JSON payload omits one of these primitive keys, Jackson leaves the field at false or
     * 0. Their columns are NOT NULL, so the default is what gets stored.
     */
    @JsonProperty("has_cover")
    private boolean hasCover;
    @JsonProperty("daily_discussion")
    private boolean dailyDiscussion;
    @JsonProperty("comments_count")
    private int commentsCount;
    @JsonProperty("upvotes_count")
    private int upvotesCount;
    @JsonProperty("downvotes_count")
    private int downvotesCount;
    @JsonProperty("like_state")
    private int likeState;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient InstantArticleDao myDao;

    public InstantArticle() {
    }

    public InstantArticle(Long id) {
        this.id = id;
    }

    /**
     * The parameter order matches the column order 0 to 15 that InstantArticleDao.readEntity
     * passes. Reordering the parameters means reordering that call too.
     */
    public InstantArticle(Long id, String serverId, League league, String source, Long created, String description, String author, String category, String cover, String contentHtml, boolean hasCover, boolean dailyDiscussion, int commentsCount, int upvotesCount, int downvotesCount, int likeState) {
        this.id = id;
        this.serverId = serverId;
        this.league = league;
        this.source = source;
        this.created = created;
        this.description = description;
        this.author = author;
        this.category = category;
        this.cover = cover;
        this.contentHtml = contentHtml;
        this.hasCover = hasCover;
        this.dailyDiscussion = dailyDiscussion;
        this.commentsCount = commentsCount;
        this.upvotesCount = upvotesCount;
        this.downvotesCount = downvotesCount;
        this.likeState = likeState;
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

    public League getLeague() {
        return league;
    }

    public void setLeague(League league) {
        this.league = league;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public void setContentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
    }

    public boolean getHasCover() {
        return hasCover;
    }

    public void setHasCover(boolean hasCover) {
        this.hasCover = hasCover;
    }

    public boolean getDailyDiscussion() {
        return dailyDiscussion;
    }

    public void setDailyDiscussion(boolean dailyDiscussion) {
        this.dailyDiscussion = dailyDiscussion;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int getUpvotesCount() {
        return upvotesCount;
    }

    public void setUpvotesCount(int upvotesCount) {
        this.upvotesCount = upvotesCount;
    }

    public int getDownvotesCount() {
        return downvotesCount;
    }

    public void setDownvotesCount(int downvotesCount) {
        this.downvotesCount = downvotesCount;
    }

    public int getLikeState() {
        return likeState;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Called from InstantArticleDao.attachEntity. Passing null detaches the entity again, and
        // delete, update and refresh then throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getInstantArticleDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // Delete, update and refresh share this check. Without an attached session there is no DAO
        // to route the call to, so they fail fast instead of touching the database.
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

    /**
     * Reads the same field as getHasCover, so both accessors always agree. The DAO binds through
     * getHasCover.
     */
    public boolean isHasCover() {
        return hasCover;
    }

    public boolean isDailyDiscussion() {
        return dailyDiscussion;
    }

    /**
     * created is in seconds since the epoch.
     */
    public DateTime getJodaCreated() {
        // The multiplication runs in long arithmetic because created is a Long. For example,
        // 1500000000 s becomes 1500000000000 ms, which DateTime reads as an instant in the default
        // time zone. A null created gives null instead of the epoch.
        return created == null ? null : new DateTime(created * 1000);
    }

}
