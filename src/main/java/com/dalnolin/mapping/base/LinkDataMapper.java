/*
 * Upserts link rows that belong to a parent event, keyed by URL and event id, and removes links
 * that did not come back from the server. Subclasses supply the object factory and getAllLinks,
 * which lists the current links of the parent.
 */
package com.dalnolin.mapping.base;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.Link;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.util.SQLUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class LinkDataMapper<T extends Link> extends BaseFirebaseDataMapper<T> {

    protected abstract List<T> getAllLinks(DaoSession daoSession, MapParentIdSetter<T> parentIdSetter);

    @Override
    protected T findExistingObject(T object, AbstractDao<T, Long> dao, Map<String, Map<String, Entity>> objects) {
        // The URL is bound as a parameter while the event id is concatenated into the SQL.
        return dao.queryBuilder()
                .where(new WhereCondition.StringCondition("URL=?", object.getUrl()),
                        new WhereCondition.StringCondition("EVENT_ID=" + object.getEventId()))
                .unique();
    }

    @Override
    protected T doMapEntity(DaoSession daoSession, Map<String, Object> map, MapParentIdSetter<T> parentIdSetter, Map<String, Map<String, Entity>> objects, Object additionalData) {
        T link = createNewObject();
        link.setUrl(MapUtils.getString(map, "url"));
        // The parent setter must run before the lookup because the event id is part of the key.
        parentIdSetter.setParentId(link);
        T existing = findExistingObject(link, (AbstractDao<T, Long>) daoSession.getDao(link.getClass()), null);
        // An existing row is reused, so only preview and text are refreshed for a known URL.
        link = existing != null ? existing : link;

        link.setPreviewUrl(MapUtils.getString(map, "p"));
        link.setText(MapUtils.getString(map, "t"));

        // A null id means the row is new and needs an insert that assigns one.
        if (link.getId() == null) {
            daoSession.insert(link);
        } else {
            daoSession.update(link);
        }
        return link;
    }

    @Override
    public void deleteNotExists(DaoSession daoSession, ArrayList<T> receivedEntities, MapParentIdSetter<T> parentIdSetter, Map<String, Map<String, Entity>> objects, Object additionalData) {
        List<T> existing = getAllLinks(daoSession, parentIdSetter);
        // A null received list means the parent has no links, so every stored link is deleted.
        if (receivedEntities == null) {
            for (T exist : existing) {
                daoSession.delete(exist);
            }
        } else {
            // Each stored link is compared by id against every received item, which relies on the
            // received items already being saved with ids.
            for (T exist : existing) {
                boolean avaliable = false;
                for (T newItem : receivedEntities) {
                    if (exist.getId().equals(newItem.getId()))
                        avaliable = true;
                }
                if (!avaliable) {
                    daoSession.delete(exist);
                }
            }
        }
    }
}
