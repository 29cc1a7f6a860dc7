/*
 * Holds one row of a team news feed. The row has an int position, league and team strings, and two
 * nullable foreign keys, one to an InstantArticle and one to a TeamNewsEvent. Each relation is
 * loaded on first access through the attached DaoSession and cached together with the key it was
 * loaded for, so changing articleId or newsId makes the next getter reload. The DAO injects the
 * session through __setDaoSession when it attaches the entity. Until then, the relation getters
 * and delete, update and refresh throw DaoException. Setting a relation object writes its id back
 * into the matching key field.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.SerializableEntity;

import org.greenrobot.greendao.DaoException;

/**
 * A team news feed row: either an article or a tweet, kept in feed order.
 */
public class TeamNewsWrap extends SerializableEntity implements Entity {
    /**
     * Null until the row is inserted, when TeamNewsWrapDao.updateKeyAfterInsert stores the
     * generated rowid here; the DAO's hasKey treats null as not yet persisted.
     */
    private Long id;
    private String league;
    private String teamIds;
    /**
     * Primitive, so it defaults to 0 and can never be null, matching the NOT NULL "ORDER" column.
     */
    private int order;
    /**
     * Matched against INSTANT_ARTICLE._id by the DAO's deep select; null leaves the article
     * relation empty.
     */
    private Long articleId;
    /**
     * Matched against TEAM_NEWS_EVENT._id by the DAO's deep select.
     */
    private Long newsId;

    /**
     * Cached article plus the articleId it was loaded for; the transient key stays out of Java
     * serialization, so a deserialized copy has a null key and reloads on first access.
     */
    private InstantArticle article;
    private transient Long article__resolvedKey;

    /**
     * Cached news event plus the newsId it was loaded for; null means nothing has been resolved
     * yet.
     */
    private TeamNewsEvent news;
    private transient Long news__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TeamNewsWrapDao myDao;

    /**
     * Leaves every id null and order at 0.
     */
    public TeamNewsWrap() {
    }

    public TeamNewsWrap(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the table's column order, which the DAO's readEntity relies on.
     */
    public TeamNewsWrap(Long id, String league, String teamIds, int order, Long articleId, Long newsId) {
        this.id = id;
        this.league = league;
        this.teamIds = teamIds;
        this.order = order;
        this.articleId = articleId;
        this.newsId = newsId;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public Long getNewsId() {
        return newsId;
    }

    public void setNewsId(Long newsId) {
        this.newsId = newsId;
    }

    /** To-one relationship, resolved on first access. */
    public InstantArticle getArticle() {
        // The key is read once so that the comparison and the load below use the same value, even
        // if the field changes meanwhile.
        Long __key = this.articleId;
        // Reloads when nothing is resolved yet or the key moved. For example, after a load for key
        // 7, a call to setArticleId(9) makes this test true and key 9 is fetched. A null articleId
        // keeps the resolved key null, so every call takes this branch and needs a session.
        if (article__resolvedKey == null || !article__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InstantArticleDao targetDao = daoSession.getInstantArticleDao();
            // The query runs outside the lock; only the paired assignment below is synchronized,
            // so article and its resolved key are always written together.
            InstantArticle articleNew = targetDao.load(__key);
            synchronized (this) {
                article = articleNew;
                article__resolvedKey = __key;
            }
        }
        return article;
    }

    public void setArticle(InstantArticle article) {
        synchronized (this) {
            this.article = article;
            // Keeps the foreign key in step with the object; passing null clears both.
            articleId = article == null ? null : article.getId();
            // Marking the key as resolved lets the next getArticle return this object without a
            // query. An article with a null id leaves the key null, so a later get goes to the
            // database.
            article__resolvedKey = articleId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public TeamNewsEvent getNews() {
        // Same lazy-load rule as getArticle: reload when unresolved or when newsId no longer
        // matches the cached key.
        Long __key = this.newsId;
        if (news__resolvedKey == null || !news__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamNewsEventDao targetDao = daoSession.getTeamNewsEventDao();
            // Loads outside the lock, then stores news and its key as one synchronized pair.
            TeamNewsEvent newsNew = targetDao.load(__key);
            synchronized (this) {
                news = newsNew;
                news__resolvedKey = __key;
            }
        }
        return news;
    }

    public void setNews(TeamNewsEvent news) {
        synchronized (this) {
            this.news = news;
            // Copies the event's id into newsId, or null when no event is given, and treats it as
            // already resolved.
            newsId = news == null ? null : news.getId();
            news__resolvedKey = newsId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null as well, so the active operations
        // below start throwing.
        myDao = daoSession != null ? daoSession.getTeamNewsWrapDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // myDao is set only by __setDaoSession, so an instance built with new and never attached
        // fails here.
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
