package com.dalnolin.mapping.base;

import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

/**
 * Base class for implementing data mapping between network and db entities
 *
 * @param <I> type of input object
 * @param <T> type of output object
 */

public abstract class BaseDataMapper<I, T extends Entity> {

    /**
     * Maps input data entity to DB format. Also handles logic of existing object
     *
     * @return Mapped entity
     */
    public final T mapEntity(DaoSession session, I input, boolean runInTransaction) {
        return mapEntity(session,input,runInTransaction,null,null,null);
    }

    /**
     * The one-element array carries the result out of the Runnable, since captured locals must be
     * effectively final.
     */
    public final T mapEntity(DaoSession session, I input, boolean runInTransaction, MapParentIdSetter<T> parentIdSetter, Map<String, Map<String,Entity>> cacheIdsMap, Object extraObject) {
        final Object[] results = new Object[]{null};
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                results[0] = doMapEntity(session, input, parentIdSetter, cacheIdsMap,extraObject);
            }
        };
        if (runInTransaction) {
            session.runInTx(runnable);
        } else {
            runnable.run();
        }
        // Null when the subclass maps nothing for this input.
        return (T) results[0];
    }

    protected abstract T doMapEntity(DaoSession session, I input, MapParentIdSetter<T> parentIdSetter, Map<String, Map<String, Entity>> cacheIdsMap, Object extraObject);

    /**
     * Maps list of input objects
     */
    public List<T> mapList(DaoSession session, List<I> toInsert, boolean runInTransaction) {
        return mapList(session, toInsert, runInTransaction, null, null);
    }

    /**
     * Maps list of input objects; the given cache map is not used
     */
    public List<T> mapList(DaoSession session, List<I> toInsert, boolean runInTransaction, Map<String, Map<String, Entity>> cacheIdsMap) {
        return mapList(session, toInsert, runInTransaction, null, null);
    }

    /**
     * Order: deleteBeforeInserts runs first and outside any transaction, then every item is mapped
     * with one shared cache map, null results are dropped, and deleteNotExists receives only the
     * kept items.
     */
    public List<T> mapList(DaoSession session, final List<I> toInsert, boolean runInTransaction, MapParentIdSetter<T> parentIdSetter, Object extraObject) {
        final ArrayList<T> insertedObjects = new ArrayList<>();
        // A fresh cache per call, so cached lookups only cover this batch.
        final Map<String, Map<String,Entity>> cacheIdsMap = new HashMap<>();

        deleteBeforeInserts(session);
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (I inputItem : toInsert) {
                    // False because the outer runnable is already inside the transaction, or the
                    // caller asked for none.
                    T item = mapEntity(session, inputItem, false, parentIdSetter,cacheIdsMap,extraObject);
                    if (item != null) {
                        insertedObjects.add(item);
                    }
                }


                deleteNotExists(session, insertedObjects, parentIdSetter, cacheIdsMap,extraObject);
            }

        };
        if (runInTransaction) {
            // The cache is preloaded only in transactional mode; otherwise it stays empty and
            // subclasses fall back to database queries.
            loadCacheData(session,cacheIdsMap,extraObject);
            session.runInTx(runnable);
        } else {
            runnable.run();
        }
        return insertedObjects;
    }

    /**
     * Fills all dependency entities. Called after parent object creation
     *
     * @param input   Network format
     * @param newItem newly created item
     */
    protected void fillDependencyEntities(DaoSession session, Map<String, Object> input, Map<String, Map<String, Entity>> cacheIdsMap, T newItem) {

    }

    /**
     * Returns existing object, or inserts the new one and returns it if none exists
     */
    @Deprecated
    protected T findOrCreate(T newItem, AbstractDao<T, Long> dao) {
        // Passes a null cache map, so findExistingObject implementations must accept null.
        T result = findExistingObject(newItem, dao, null);
        if (result == null) {
            dao.insert(newItem);
            return newItem;
        } else {
            return result;
        }
    }

    /**
     * Finds matched object and returns it. Must override it in child class with it's own unique combination to lookup objects
     */
    protected abstract T findExistingObject(T newItem, AbstractDao<T, Long> dao, Map<String, Map<String, Entity>> cacheIdsMap);

    /**
     * Returns new instance for entity
     */
    protected abstract T createNewObject();

    /**
     * removes an entity
     *
     * @return true if successfully removed
     */
    public boolean removeEntity(DaoSession session, I input, boolean runInTransaction, MapParentIdSetter<T> parentIdSetter, Map<String, Map<String, Entity>> cacheIdsMap, Object extraObject) {
        return false;
    }

    public void deleteNotExists(DaoSession session, ArrayList<T> insertedObjects, MapParentIdSetter<T> parentIdSetter, Map<String, Map<String,Entity>> cacheIdsMap, Object extraObject) {

    }

    protected void deleteBeforeInserts(DaoSession session) {

    }

    protected void loadCacheData(DaoSession session, Map<String,Map<String,Entity>> cacheIdsMap, Object extraObject) {

    }

    /**
     * Callback that sets the parent foreign key on a child entity before it is looked up or saved.
     */
    public interface MapParentIdSetter<T> {
        T setParentId(T object);
    }

}
