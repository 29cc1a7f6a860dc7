/*
 * Shared mapping for entities that come from Parse as maps and are identified by their objectId
 * string. doMapEntity builds a template holding only the objectId and finds or creates the
 * matching row. Subclasses copy fields through fillEntity, then the row is updated, or deleted if
 * fillEntity reports missing data. getRelationObjectId turns a nested related object into a local
 * row id: it checks a per-type cache first, then the database, and finally maps the nested data
 * with the given mapper.
 */
package com.dalnolin.mapping.parse;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.ParseEntity;
import com.dalnolin.model.entities.DaoSession;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Base class for ParseObjects entities mappers.
 * {@link ParseEntity#objectId} is used as the main reference.
 */

public abstract class BaseParseMapper<T extends ParseEntity> extends BaseDataMapper<Map, T> {
    /**
     * Type keys for the outer level of the cache map. CommentDataMapper passes the same strings as
     * literals.
     */
    public static final String USERS = "users";
    public static final String THREADS = "threads";
    public static final String COMMENTS = "comments";


    @Override
    protected T findExistingObject(T entity, AbstractDao<T, Long> dao, Map<String, Map<String, Entity>> cachedObjects) {
        // With no objectId there is nothing to match on, so the entity is treated as new.
        if (entity.getObjectId() == null) return null;
        // A raw SQL condition on the OBJECT_ID column works for every subclass, without naming an
        // entity-specific generated Property.
        return dao.queryBuilder().where(new WhereCondition.StringCondition("OBJECT_ID=?", entity.getObjectId())).unique();
    }

    @Override
    protected T doMapEntity(DaoSession session, Map data, MapParentIdSetter<T> setter, Map<String, Map<String, Entity>> cache, Object arg) {
        if (data == null) return null;
        final T newEntity = createNewObject();
        newEntity.setObjectId(MapUtils.getString(data, "objectId"));
        T entity = findOrCreate(newEntity, getDao(session));
        // fillEntity returning false removes the found or created row, and the caller gets null
        // instead of a half-filled entity.
        if (!fillEntity(session, entity, data, setter, cache)) {
            session.delete(entity);
            return null;
        }
        session.update(entity);
        return entity;
    }

    /**
     * Must fill entity with data.
     *
     * @return true if all necessary data retrieved, otherwise false. If false returned, entity won't be persisted {@link #mapEntity(DaoSession, Object, boolean)}
     */
    protected abstract boolean fillEntity(DaoSession session, T entity, Map json, MapParentIdSetter<T> setter, Map<String, Map<String, Entity>> cache);

    protected AbstractDao<T, Long> getDao(DaoSession session) {
        // Finds the DAO from the runtime class of a fresh instance. ThreadDataMapper and
        // UserDataMapper override this to return their DAO directly.
        return (AbstractDao<T, Long>) session.getDao(createNewObject().getClass());
    }

    /**
     * Example: an author map {"objectId":"u1"}. If cache["users"]["u1"] exists, its id is used.
     * Otherwise the row with OBJECT_ID u1 is looked up. If that is also absent, the mapper maps
     * the nested map with persist false and the result's id is returned. Null comes back only when
     * mapping yields no entity.
     */
    protected <E extends ParseEntity> Long getRelationObjectId(AbstractDao<E, Long> dao, Map data, Map<String, Map<String, Entity>> cache, String type, BaseParseMapper<E> mapper) {
        Long id = null;
        // The cache is checked in two steps, type first and then objectId, so a missing type
        // bucket falls through to the database instead of failing.
        if (cache != null && cache.get(type) != null && cache.get(type).get(MapUtils.getString(data, "objectId")) != null) {
            id = cache.get(type).get(MapUtils.getString(data, "objectId")).getId();
        } else {
            E result = dao.queryBuilder().where(new WhereCondition.StringCondition("OBJECT_ID=?", MapUtils.getString(data, "objectId"))).unique();
            if (result == null) {
                // The DaoSession is taken from the DAO itself, so the nested map is written
                // through the same session as the caller.
                result = mapper.mapEntity(((DaoSession) dao.getSession()), data, false);
            }
            if (result == null) {
                return null;
            } else {
                id = result.getId();
            }
        }
        return id;
    }

}
