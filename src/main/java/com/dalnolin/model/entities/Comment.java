/*
 * Holds one row of the COMMENT table as an object: plain columns, plus foreign-key ids that point
 * to two users, two other comments and a thread. Each to-one getter loads its target lazily
 * through the attached DaoSession. It caches the result together with the key it was loaded for,
 * so changing the id field makes the next get reload. Each to-one setter updates the object and
 * its id together. The media and replies lists are queried once and kept until reset. CommentDao
 * supplies the session through __setDaoSession when it attaches the entity. Until then, any
 * relation getter that must load, and delete, update and refresh, throw DaoException.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.ParseEntity;
import com.dalnolin.model.base.SerializableEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;

/**
 * A comment of a thread, or a reply to a comment.
 */
public class Comment extends SerializableEntity implements ParseEntity {
    /**
     * Primary key, stored in the "_id" column. It is null until the row is inserted;
     * CommentDao.updateKeyAfterInsert then writes the SQLite row id here.
     */
    private Long id;
    /**
     * Stored in OBJECT_ID, which the table declares UNIQUE, so two stored comments cannot share
     * the same non-null value.
     */
    private String objectId;
    private String text;
    private DateTime createdAt;
    private Integer likesCount;
    private Integer dislikesCount;
    private Integer likeState;
    /**
     * A primitive, so it defaults to 0.0 and can never be absent the way the Integer counters can;
     * this matches the NOT NULL RATING column.
     */
    private double rating;
    /**
     * These ids are the persisted foreign keys. The object fields below are caches derived from
     * them.
     */
    private Long authorId;
    private Long repliedAuthorId;
    private Long repliedCommentId;
    private Long repliedReplyId;
    private Long threadId;

    private User author;
    /**
     * The authorId the cached author was loaded for; getAuthor reloads whenever it differs from
     * authorId. The other *__resolvedKey fields play the same role for their relations, and
     * transient keeps them out of serialization.
     */
    private transient Long author__resolvedKey;

    private User repliedAuthor;
    private transient Long repliedAuthor__resolvedKey;

    private Comment repliedComment;
    private transient Long repliedComment__resolvedKey;

    private Comment repliedReply;
    private transient Long repliedReply__resolvedKey;

    private Thread thread;
    private transient Long thread__resolvedKey;

    /**
     * Null means not loaded yet. getMedia fills it through MediaDao, and resetMedia clears it.
     */
    private List<Media> media;

    /**
     * Comments whose REPLIED_COMMENT_ID equals this comment's id. Null means not loaded yet.
     */
    private List<Comment> replies;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CommentDao myDao;

    /**
     * Leaves every field null or zero and the entity detached from any session.
     */
    public Comment() {
    }

    public Comment(Long id) {
        this.id = id;
    }

    /**
     * Full-column constructor that CommentDao.readEntity calls in table column order. Relation
     * objects stay unresolved, and no session is set here.
     */
    public Comment(Long id, String objectId, String text, DateTime createdAt, Integer likesCount, Integer dislikesCount, Integer likeState, double rating, Long authorId, Long repliedAuthorId, Long repliedCommentId, Long repliedReplyId, Long threadId) {
        this.id = id;
        this.objectId = objectId;
        this.text = text;
        this.createdAt = createdAt;
        this.likesCount = likesCount;
        this.dislikesCount = dislikesCount;
        this.likeState = likeState;
        this.rating = rating;
        this.authorId = authorId;
        this.repliedAuthorId = repliedAuthorId;
        this.repliedCommentId = repliedCommentId;
        this.repliedReplyId = repliedReplyId;
        this.threadId = threadId;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(Integer likesCount) {
        this.likesCount = likesCount;
    }

    public Integer getDislikesCount() {
        return dislikesCount;
    }

    public void setDislikesCount(Integer dislikesCount) {
        this.dislikesCount = dislikesCount;
    }

    public Integer getLikeState() {
        return likeState;
    }

    public void setLikeState(Integer likeState) {
        this.likeState = likeState;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    public Long getRepliedAuthorId() {
        return repliedAuthorId;
    }

    public void setRepliedAuthorId(Long repliedAuthorId) {
        this.repliedAuthorId = repliedAuthorId;
    }

    public Long getRepliedCommentId() {
        return repliedCommentId;
    }

    public void setRepliedCommentId(Long repliedCommentId) {
        this.repliedCommentId = repliedCommentId;
    }

    public Long getRepliedReplyId() {
        return repliedReplyId;
    }

    public void setRepliedReplyId(Long repliedReplyId) {
        this.repliedReplyId = repliedReplyId;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    /** To-one relationship, resolved on first access. */
    public User getAuthor() {
        // Reloads when the resolved key differs from authorId. Example: if user 5 was resolved and
        // setAuthorId(7) is then called, the mismatch loads user 7. A null authorId leaves the
        // resolved key null, so every later call takes this branch again.
        Long __key = this.authorId;
        if (author__resolvedKey == null || !author__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            // The load runs outside the lock. Two racing calls may both query, but each stores a
            // matching object and key pair.
            User authorNew = targetDao.load(__key);
            synchronized (this) {
                author = authorNew;
                author__resolvedKey = __key;
            }
        }
        return author;
    }

    public void setAuthor(User author) {
        synchronized (this) {
            this.author = author;
            // Keeps the id in step with the object and marks it resolved, so getAuthor returns
            // this object without querying. Passing null clears authorId as well.
            authorId = author == null ? null : author.getId();
            author__resolvedKey = authorId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public User getRepliedAuthor() {
        // Same lazy pattern as getAuthor, keyed on repliedAuthorId.
        Long __key = this.repliedAuthorId;
        if (repliedAuthor__resolvedKey == null || !repliedAuthor__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User repliedAuthorNew = targetDao.load(__key);
            synchronized (this) {
                repliedAuthor = repliedAuthorNew;
                repliedAuthor__resolvedKey = __key;
            }
        }
        return repliedAuthor;
    }

    public void setRepliedAuthor(User repliedAuthor) {
        synchronized (this) {
            this.repliedAuthor = repliedAuthor;
            repliedAuthorId = repliedAuthor == null ? null : repliedAuthor.getId();
            repliedAuthor__resolvedKey = repliedAuthorId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Comment getRepliedComment() {
        // Uses CommentDao, so one comment row can reference another row of the same table.
        Long __key = this.repliedCommentId;
        if (repliedComment__resolvedKey == null || !repliedComment__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CommentDao targetDao = daoSession.getCommentDao();
            Comment repliedCommentNew = targetDao.load(__key);
            synchronized (this) {
                repliedComment = repliedCommentNew;
                repliedComment__resolvedKey = __key;
            }
        }
        return repliedComment;
    }

    public void setRepliedComment(Comment repliedComment) {
        synchronized (this) {
            this.repliedComment = repliedComment;
            repliedCommentId = repliedComment == null ? null : repliedComment.getId();
            repliedComment__resolvedKey = repliedCommentId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Comment getRepliedReply() {
        // Same pattern as getRepliedComment, keyed on repliedReplyId instead.
        Long __key = this.repliedReplyId;
        if (repliedReply__resolvedKey == null || !repliedReply__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CommentDao targetDao = daoSession.getCommentDao();
            Comment repliedReplyNew = targetDao.load(__key);
            synchronized (this) {
                repliedReply = repliedReplyNew;
                repliedReply__resolvedKey = __key;
            }
        }
        return repliedReply;
    }

    public void setRepliedReply(Comment repliedReply) {
        synchronized (this) {
            this.repliedReply = repliedReply;
            repliedReplyId = repliedReply == null ? null : repliedReply.getId();
            repliedReply__resolvedKey = repliedReplyId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Thread getThread() {
        // Thread here is the entity loaded through ThreadDao, keyed on threadId.
        Long __key = this.threadId;
        if (thread__resolvedKey == null || !thread__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ThreadDao targetDao = daoSession.getThreadDao();
            Thread threadNew = targetDao.load(__key);
            synchronized (this) {
                thread = threadNew;
                thread__resolvedKey = __key;
            }
        }
        return thread;
    }

    public void setThread(Thread thread) {
        synchronized (this) {
            this.thread = thread;
            threadId = thread == null ? null : thread.getId();
            thread__resolvedKey = threadId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Media> getMedia() {
        // Loads only while the list is null: the Media rows MediaDao's comment query returns for
        // this id.
        if (media == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MediaDao targetDao = daoSession.getMediaDao();
            List<Media> mediaNew = targetDao._queryComment_Media(id);
            synchronized (this) {
                // Checked again under the lock. If another thread stored a list in the meantime,
                // that list is kept and the one just queried is dropped.
                if (media == null) {
                    media = mediaNew;
                }
            }
        }
        return media;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMedia() {
        media = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Comment> getReplies() {
        if (replies == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CommentDao targetDao = daoSession.getCommentDao();
            // Per CommentDao._queryComment_Replies, these are comments whose REPLIED_COMMENT_ID
            // equals this id.
            List<Comment> repliesNew = targetDao._queryComment_Replies(id);
            synchronized (this) {
                if (replies == null) {
                    replies = repliesNew;
                }
            }
        }
        return replies;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetReplies() {
        // Clears the cache only; the next getReplies queries again.
        replies = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Also picks the CommentDao used by delete, update and refresh. Passing null detaches the
        // entity for those calls.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCommentDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // myDao is set only through __setDaoSession, so an entity made with new and never attached
        // by the DAO fails here.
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
        // Writes every column of the row whose key is this entity's id.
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
        // Reads the stored row back into this object, replacing field changes that were not saved.
        myDao.refresh(this);
    }

}
