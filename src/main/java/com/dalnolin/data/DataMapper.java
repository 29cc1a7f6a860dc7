/*
 * Turns server data maps into stored greenDAO rows, with one entity type per subclass. The public
 * mapEntity and mapList methods run the subclass's doMapEntity, optionally inside a transaction.
 * doMapEntity normally calls findOrCreate, which asks a MapListener and then the subclass's
 * findExistingObject for a matching row before inserting a new one. A one-element boolean array
 * carries back whether a row was inserted, and transactional runs post a DaoChangeEvent on the
 * default EventBus with the affected row ids.
 */
package com.dalnolin.data;

import android.database.sqlite.SQLiteDiskIOException;
import android.os.Bundle;

import com.dalnolin.model.Entity;
import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.util.events.DaoChangeEvent;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;
import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public abstract class DataMapper<T extends Entity> {

    /**
     * Returns the stored row that matches, or inserts mappedObject itself and returns it, so the
     * caller then fills the returned object and updates it. A null from the listener lookup falls
     * through to the subclass lookup. inserted[0] is reset on every call, so when one mapping
     * calls this several times it reports only the last call.
     */
    protected T findOrCreate(T mappedObject, AbstractDao<T, Long> dao, boolean[] inserted,
                           MapListener<T> mapListener) {
        T result = null;

        if (mapListener != null) {
            result = mapListener.findExistingObject(dao, mappedObject);
        }

        if (result == null) {
            result = findExistingObject(mappedObject, dao);
        }

        inserted[0] = false;
        if (result == null) {
            result = mappedObject;
            dao.insert(result);
            inserted[0] = true;
        }
        return result;
    }


    /**
     * mapEntity uses this form when no parent lookup map is given. It passes a null parentList, so
     * a subclass that overrides only the five-argument form handles both cases.
     */
    protected T doMapEntity(DaoSession session, Map<String, Object> data, final boolean[] inserted,
                            MapListener<T> mapListener) {
        return doMapEntity(session, data, inserted, mapListener, null);
    }

    protected abstract T doMapEntity(DaoSession session, Map<String, Object> data, final boolean[] inserted,
                            MapListener<T> mapListener, Map parentList);

    /**
     * Hook that mapList runs once before any row is mapped, outside its transaction. It does
     * nothing by default.
     */
    protected void deleteBeforeInserts(DaoSession session) {

    }

    /**
     * mapList calls this after all rows are mapped, only when transactions are enabled and at
     * least one row resulted. Subclasses use it to remove or detach stored rows that are missing
     * from result.
     */
    protected void deleteNotExists(DaoSession session, ArrayList<T> result, MapListener<T> mapListener) {

    }

    protected abstract T findExistingObject(T mappedObject, AbstractDao<T, Long> dao);

    public final T mapEntity(final DaoSession session,
                       final Map<String, Object> data, boolean enableTransactions) {
        return mapEntity(session, data, enableTransactions, null, null);
    }


    public final T mapEntity(final DaoSession session,
                       final Map<String, Object> data, boolean enableTransactions, final MapListener<T> mapListener, final Map parentList) {
        final Object result[] = new Object[]{null};
        final boolean[] inserted = {false};
        Runnable transaction = new Runnable() {
            @Override
            public void run() {
                // A SQLiteDiskIOException or DaoException is swallowed. If doMapEntity throws,
                // result[0] stays null and the caller receives null instead of an exception.
                try {
                    if (parentList != null) {
                        result[0] = doMapEntity(session, data, inserted, mapListener, parentList);
                    } else {
                        result[0] = doMapEntity(session, data, inserted, mapListener);
                    }
                    if (inserted[0]) {
                        if (mapListener != null) {
                            mapListener.afterInsert((Entity) result[0]);
                        }
                    }
                } catch (SQLiteDiskIOException | DaoException ignored) {

                }
            }
        };

        // Without transactions the work runs directly, which lets mapList nest many calls inside
        // its own single transaction.
        if (enableTransactions) {
            session.runInTx(transaction);
        } else {
            transaction.run();
        }

        T ret = (T) result[0];
        DaoChangeEvent.Type type = inserted[0] ? DaoChangeEvent.Type.INSERT : DaoChangeEvent.Type.UPDATE;

        Bundle arguments = new Bundle();
        arguments.putSerializable("entity", (Serializable) ret);
        // Events are posted only for transactional calls with a non-null result. Nested calls from
        // mapList post nothing per row, and inserted[0] chooses between INSERT and UPDATE.
        if (enableTransactions && ret != null) {
            HashSet<Long> idSet = new HashSet<>();
            idSet.add(ret.getId());
            EventBus.getDefault().post(new DaoChangeEvent(type, ret.getClass(), idSet));
        }

        return ret;
    }

    public final T mapEntity(final DaoSession session,
                       final Map<String, Object> data, MapListener<T> mapListener) {
        return mapEntity(session, data, true, mapListener, null);
    }

    public final T mapEntity(final DaoSession session, final Map<String, Object> data) {
        return mapEntity(session, data, true, null, null);
    }

    /**
     * Maps each data map through mapEntity with transactions off and collects the non-null rows in
     * input order. A failing entry is skipped, so it does not stop the rest.
     */
    public final List<T> mapList(final DaoSession session, final List<Map<String, Object>> data, final boolean enableTransactions, final MapListener<T> entityMapListener, final Map parentList) {

        final ArrayList<T> result = new ArrayList<>();
        final HashSet<Long> setIds = new HashSet<>();
        deleteBeforeInserts(session);

        Runnable transaction = new Runnable() {
            @Override
            public void run() {
                for (Map<String, Object> entity : data) {
                    try {
                        T newRow = mapEntity(session, entity, false, entityMapListener, parentList);
                        if (newRow != null) {
                            result.add(newRow);
                            if (enableTransactions) {
                                setIds.add(newRow.getId());
                            }
                        }
                    } catch (SQLiteDiskIOException | DaoException e1) {
                    }
                }

                if (enableTransactions && result.size() > 0) {
                    deleteNotExists(session, result, entityMapListener);
                    // One INSERT event covers the whole batch with every mapped id, and its entity
                    // class comes from the first row.
                    EventBus.getDefault().post(new DaoChangeEvent(DaoChangeEvent.Type.INSERT, result.get(0).getClass(), setIds));
                }
            }
        };

        if (enableTransactions) {
            try {
                // If runInTx throws IllegalStateException, whatever the failed attempt collected
                // is discarded and the same Runnable runs again directly. enableTransactions is
                // still true, so deleteNotExists and the event still happen.
                session.runInTx(transaction);
            } catch (IllegalStateException e) {
                result.clear();
                setIds.clear();
                transaction.run();
            }
        } else {
            transaction.run();
        }
        return result;
    }

    /**
     * Per-call customisation: findExistingObject replaces the lookup, afterInsert runs for a newly
     * inserted row, and getParentId supplies the owning row's id, which subclasses copy into a
     * foreign-key field.
     */
    public static interface MapListener<D> {
        public D findExistingObject(AbstractDao<D, Long> dao, D mappedObject);

        public void afterInsert(D entity);

        public Long getParentId();
    }

    /**
     * Default listener: its null lookup makes findOrCreate use the subclass lookup, and its null
     * parent id sets foreign keys to null. The callers shown override only getParentId.
     */
    public static class SimpleMapListener<D> implements MapListener<D> {

        @Override
        public D findExistingObject(AbstractDao<D, Long> dao, D mappedObject) {
            return null;
        }

        @Override
        public void afterInsert(D entity) {

        }

        @Override
        public Long getParentId() {
            return null;
        }
    }
}
