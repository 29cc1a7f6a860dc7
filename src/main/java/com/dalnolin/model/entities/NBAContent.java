/*
 * Holds one media item that belongs to an event. Its fields are an event id, two URL strings,
 * optional height and width, a ContentType and an aspect ratio, all nullable. It has no lazily
 * loaded relations. The DaoSession set by NBAContentDao only supplies myDao, which delete, update
 * and refresh forward to and which must be set before they are called.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.ContentEntity;
import com.dalnolin.model.base.SerializableEntity;
import com.dalnolin.model.property.ContentType;

import org.greenrobot.greendao.DaoException;

/**
 * Media item of one NBAEvent.
 */
public class NBAContent extends SerializableEntity implements ContentEntity {
    private Long id;
    /**
     * Links the item to its event; NBAContentDao._queryNBAEvent_Content selects items by this
     * value.
     */
    private Long eventId;
    private String url;
    private String previewUrl;
    private Integer sizeH;
    private Integer sizeW;
    /**
     * Stored in a TEXT column through ContentTypePropertyConverter in NBAContentDao.
     */
    private ContentType type;
    /**
     * Kept separately from sizeH and sizeW; nothing in this class derives it from them.
     */
    private Float aspectRatio;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NBAContentDao myDao;

    public NBAContent() {
    }

    public NBAContent(Long id) {
        this.id = id;
    }

    public NBAContent(Long id, Long eventId, String url, String previewUrl, Integer sizeH, Integer sizeW, ContentType type, Float aspectRatio) {
        this.id = id;
        this.eventId = eventId;
        this.url = url;
        this.previewUrl = previewUrl;
        this.sizeH = sizeH;
        this.sizeW = sizeW;
        this.type = type;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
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

    public Float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(Float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session detaches the item, and the three methods below then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNBAContentDao() : null;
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
