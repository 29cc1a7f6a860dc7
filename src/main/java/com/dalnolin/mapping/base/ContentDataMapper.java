/*
 * Maps an event's content JSON entries into rows keyed by URL and event id. Each entry is matched
 * to a stored row or inserted, and its preview, size, aspect ratio and type are filled in.
 * deleteNotExists then removes stored content that was not in the latest list, within the scope
 * given by the subclass's getAllContent.
 */
package com.dalnolin.mapping.base;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.ContentEntity;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.converters.ContentTypePropertyConverter;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.util.SQLUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class ContentDataMapper<T extends ContentEntity> extends BaseFirebaseDataMapper<T> {

    /**
     * Turns the JSON "type" string into the entity's content type.
     */
    private ContentTypePropertyConverter contentPropertyConverter = new ContentTypePropertyConverter();

    @Override
    protected T findExistingObject(T newItem, AbstractDao<T, Long> dao, Map<String, Map<String, Entity>> cache) {
        // The key is URL plus event id, so the same URL under two events gives two rows.
        return dao.queryBuilder().where(
                new WhereCondition.StringCondition("URL=" + SQLUtil.stringWrap(newItem.getUrl())),
                new WhereCondition.StringCondition("EVENT_ID=" + newItem.getEventId())).unique();
    }

    @Override
    protected T doMapEntity(DaoSession session, Map<String, Object> jsonEntity, MapParentIdSetter<T> mapParentIdSetter, Map<String, Map<String, Entity>> cache, Object addInitData) {
        T content = createNewObject();
        content.setUrl(MapUtils.getString(jsonEntity, "url"));
        // Must run before the lookup because EVENT_ID is part of the key; the cache is never used
        // for content.
        mapParentIdSetter.setParentId(content);
        T existing = findExistingObject(content, (AbstractDao<T, Long>) session.getDao(content.getClass()), null);
        // reuse the existing one if present
        if (existing != null) {
            content = existing;
        }

        content.setPreviewUrl(MapUtils.getString(jsonEntity, "preview_url"));
        // Absent sizes default to 0; sizes 1280 and 720 give an aspect ratio of about 1.78.
        final Integer sizeH = MapUtils.getInt(jsonEntity, "size_h", 0);
        final Integer sizeW = MapUtils.getInt(jsonEntity, "size_w", 0);
        content.setSizeH(sizeH);
        content.setSizeW(sizeW);
        content.setAspectRatio((float) sizeW / sizeH);
        content.setType(contentPropertyConverter.convertToEntityProperty(MapUtils.getString(jsonEntity, "type")));

        if (content.getId() == null) {
            session.insert(content);
        } else {
            session.update(content);
        }

        return content;
    }

    @Override
    public void deleteNotExists(DaoSession session, ArrayList<T> newList, MapParentIdSetter<T> mapParentIdSetter, Map<String, Map<String, Entity>> cache, Object addInitData) {
        // Previous rows come from the subclass, scoped through the parent setter.
        List<T> previousList = getAllContent(session, mapParentIdSetter);
        // A null list deletes every previous row.
        if (newList == null) {
            for (T previous : previousList) {
                session.delete(previous);
            }
            return;
        }

        for (T previousLink : previousList) {
            boolean deletable = true;
            for (T newContent : newList) {
                Long previousId = previousLink.getId();
                // A row is kept when its id equals the id of any new item; two null ids count as
                // equal.
                if (previousId == null ? newContent.getId() == null : previousId.equals(newContent.getId())) {
                    deletable = false;
                }
            }
            if (deletable) {
                session.delete(previousLink);
            }
        }
    }

    protected abstract List<T> getAllContent(DaoSession session, MapParentIdSetter<T> mapParentIdSetter);
}
