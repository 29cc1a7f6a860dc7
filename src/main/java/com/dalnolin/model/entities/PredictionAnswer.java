package com.dalnolin.model.entities;

import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.SerializableEntity;

import org.greenrobot.greendao.DaoException;

/**
 * A possible answer of a prediction question; isRight stays null until resolved.
 */
public class PredictionAnswer extends SerializableEntity implements Entity {
    private Long id;
    private int answerId;
    private Long predictionId;
    private int index;
    private int votes;
    private String description;
    private Boolean isRight;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PredictionAnswerDao myDao;

    public PredictionAnswer() {
    }

    public PredictionAnswer(Long id) {
        this.id = id;
    }

    public PredictionAnswer(Long id, int answerId, Long predictionId, int index, int votes, String description, Boolean isRight) {
        this.id = id;
        this.answerId = answerId;
        this.predictionId = predictionId;
        this.index = index;
        this.votes = votes;
        this.description = description;
        this.isRight = isRight;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public Long getPredictionId() {
        return predictionId;
    }

    public void setPredictionId(Long predictionId) {
        this.predictionId = predictionId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getIsRight() {
        return isRight;
    }

    public void setIsRight(Boolean isRight) {
        this.isRight = isRight;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPredictionAnswerDao() : null;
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
