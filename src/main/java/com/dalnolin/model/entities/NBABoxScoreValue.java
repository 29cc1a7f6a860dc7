/*
 * Holds one cell of a box score: a text value tied to a box-score row by boxScoreId and to a
 * column type by boxScoreTypeId. Both foreign keys are primitive longs, so neither can be null,
 * and the relation setters reject null objects. Each relation getter loads its target through the
 * attached DaoSession when nothing is cached or the id has changed since the last load. The
 * setters write object, id and resolved key together under the entity's lock. Relation getters and
 * delete, update and refresh require __setDaoSession to have been called with a session, or they
 * throw DaoException.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.BoxScoreValue;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.SerializableEntity;

import org.greenrobot.greendao.DaoException;

/**
 * One cell of one NBA box score: a player row and a column.
 */
public class NBABoxScoreValue extends SerializableEntity implements Entity, BoxScoreValue {
    private Long id;
    /**
     * Primitive, so a new object holds 0 rather than null until this is set.
     */
    private long boxScoreId;
    private long boxScoreTypeId;
    private String value;

    private NBABoxScore boxScore;
    /**
     * Id the cached box score was loaded for; null until the first resolve or setBoxScore call.
     */
    private transient Long boxScore__resolvedKey;

    private NBABoxScoreType boxScoreType;
    private transient Long boxScoreType__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NBABoxScoreValueDao myDao;

    public NBABoxScoreValue() {
    }

    public NBABoxScoreValue(Long id) {
        this.id = id;
    }

    public NBABoxScoreValue(Long id, long boxScoreId, long boxScoreTypeId, String value) {
        this.id = id;
        this.boxScoreId = boxScoreId;
        this.boxScoreTypeId = boxScoreTypeId;
        this.value = value;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getBoxScoreId() {
        return boxScoreId;
    }

    public void setBoxScoreId(long boxScoreId) {
        this.boxScoreId = boxScoreId;
    }

    public long getBoxScoreTypeId() {
        return boxScoreTypeId;
    }

    public void setBoxScoreTypeId(long boxScoreTypeId) {
        this.boxScoreTypeId = boxScoreTypeId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** To-one relationship, resolved on first access. */
    public NBABoxScore getBoxScore() {
        long __key = this.boxScoreId;
        // The cached Long is unboxed and compared with the primitive id by value. For example, a
        // cached 3 with boxScoreId now 4 reloads box score 4.
        if (boxScore__resolvedKey == null || boxScore__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NBABoxScoreDao targetDao = daoSession.getNBABoxScoreDao();
            // Loads outside the lock; only the cached object and its key are written together.
            NBABoxScore boxScoreNew = targetDao.load(__key);
            synchronized (this) {
                boxScore = boxScoreNew;
                boxScore__resolvedKey = __key;
            }
        }
        return boxScore;
    }

    public void setBoxScore(NBABoxScore boxScore) {
        // The id field cannot hold null, so clearing the relation is refused instead of leaving a
        // stale id behind.
        if (boxScore == null) {
            throw new DaoException("To-one property 'boxScoreId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.boxScore = boxScore;
            // getId returns a Long that is unboxed here, so the given box score must already have
            // an id (for example, one that has been inserted), or this throws
            // NullPointerException.
            boxScoreId = boxScore.getId();
            boxScore__resolvedKey = boxScoreId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public NBABoxScoreType getBoxScoreType() {
        long __key = this.boxScoreTypeId;
        // Same resolve rule as getBoxScore, keyed on boxScoreTypeId.
        if (boxScoreType__resolvedKey == null || boxScoreType__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NBABoxScoreTypeDao targetDao = daoSession.getNBABoxScoreTypeDao();
            NBABoxScoreType boxScoreTypeNew = targetDao.load(__key);
            synchronized (this) {
                boxScoreType = boxScoreTypeNew;
                boxScoreType__resolvedKey = __key;
            }
        }
        return boxScoreType;
    }

    public void setBoxScoreType(NBABoxScoreType boxScoreType) {
        if (boxScoreType == null) {
            throw new DaoException("To-one property 'boxScoreTypeId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.boxScoreType = boxScoreType;
            // As in setBoxScore, the type must already have an id for this unboxing to succeed.
            boxScoreTypeId = boxScoreType.getId();
            boxScoreType__resolvedKey = boxScoreTypeId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, update and refresh throw until a session is
        // attached again.
        myDao = daoSession != null ? daoSession.getNBABoxScoreValueDao() : null;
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
