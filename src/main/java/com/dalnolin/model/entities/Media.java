/*
 * Holds one MEDIA row's fields: the local id key, objectId, the owning commentId, url and
 * previewUrl, two integer sizes and a ContentType. MediaDao builds it from a cursor, writes the id
 * back after insert and attaches the DaoSession. __setDaoSession takes the MediaDao from that
 * session, and delete, update and refresh go through that DAO. Those three throw DaoException
 * until a session is attached, and again once a null session detaches the entity.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.ParseEntity;
import com.dalnolin.model.base.SerializableEntity;
import com.dalnolin.model.property.ContentType;

import org.greenrobot.greendao.DaoException;

/**
 * A photo attached to a comment.
 */
public class Media extends SerializableEntity implements ParseEntity {
    /**
     * Null until the row is inserted; MediaDao then writes the SQLite row id here.
     */
    private Long id;
    private String objectId;
    /**
     * Links this media to a comment; MediaDao's _queryComment_Media selects rows on this value.
     */
    private Long commentId;
    private String url;
    private String previewUrl;
    private Integer sizeH;
    private Integer sizeW;
    /**
     * Stored in the database as text through ContentTypePropertyConverter.
     */
    private ContentType type;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MediaDao myDao;

    public Media() {
    }

    public Media(Long id) {
        this.id = id;
    }

    public Media(Long id, String objectId, Long commentId, String url, String previewUrl, Integer sizeH, Integer sizeW, ContentType type) {
        this.id = id;
        this.objectId = objectId;
        this.commentId = commentId;
        this.url = url;
        this.previewUrl = previewUrl;
        this.sizeH = sizeH;
        this.sizeW = sizeW;
        this.type = type;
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

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public Integer getSizeH() {
        return sizeH;
    }

    public void setSizeH(Integer sizeH) {
        this.sizeH = sizeH;
    }

    public Integer getSizeW() {
        return sizeW;
    }

    public void setSizeW(Integer sizeW) {
        this.sizeW = sizeW;
    }

    public ContentType getType() {
        return type;
    }

    public void setType(ContentType type) {
        this.type = type;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing a null session clears myDao, which detaches the entity from its DAO.
        myDao = daoSession != null ? daoSession.getMediaDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // Checked first, so a detached entity gets a DaoException with a clear message instead of
        // a NullPointerException.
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
