/*
 * Maps an event feed for one match into greenDAO rows. loadCacheData needs a match wrapper and
 * caches the match's events by server id. doMapEntity builds a key-only event (server id "cid"
 * plus the parent ids), finds it in the cache or through SQL, fills every field and then saves it.
 * Only after the save does it map the child content and links onto the event id. deleteNotExists
 * prunes cached events that are absent from the new list, and removeEntity deletes one event and
 * drops it from the cache.
 */
package com.dalnolin.mapping.base;

import android.support.annotation.Nullable;

import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.ContentEntity;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.base.Link;
import com.dalnolin.model.converters.EventPointsMadeTypePropertyConverter;
import com.dalnolin.model.converters.EventTypePropertyConverter;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.util.SQLUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.joda.time.DateTime;

public abstract class EventDataMapper<T extends Event> extends BaseFirebaseDataMapper<T> {

    /**
     * Turns the JSON "type" string into the event type.
     */
    private EventTypePropertyConverter eventPropertyConverter = new EventTypePropertyConverter();
    /**
     * Not used here; subclasses use it for points-made types.
     */
    protected EventPointsMadeTypePropertyConverter eventPointsMadeTypePropertyConverter = new EventPointsMadeTypePropertyConverter();

    @Override
    protected T doMapEntity(DaoSession session, Map<String, Object> jsonEntity,
                            MapParentIdSetter<T> mapParentIdSetter, Map<String, Map<String, Entity>> cache, Object addInitData) {
        // Carries only the lookup keys: server id from "cid" and the ids set by the parent setter.
        T event = createNewEvent(jsonEntity, mapParentIdSetter);
        T existing = findExistingObject(event, (AbstractDao<T, Long>) session.getDao(event.getClass()), cache);
        if (existing != null) {
            event = existing;
        }

        // Fields are overwritten on existing rows too, so each sync replaces the stored values.
        fillEvent(session, event, jsonEntity, cache);

        if (event.getId() == null) {
            session.insert(event);
            // Caching the new row under its server id lets later lookups and removeEntity in the
            // same run find it.
            if (cache != null && cache.get("events") != null) {
                cache.get("events").put(event.getServerId(), event);
            }
        } else {
            session.update(event);
        }
        T retval = event;
        // Runs after the save because children need the event's generated id.
        fillDependencyEntities(session, jsonEntity, cache, retval);
        return retval;
    }

    @Override
    protected void fillDependencyEntities(DaoSession session, Map<String, Object> jsonEntity, Map<String, Map<String, Entity>> cache, T retval) {
        // Each "content_data" entry is tied to this event; a missing key maps an empty list, and a
        // null cache makes content lookups use SQL.
        getContentDataMapper().mapList(session, MapUtils.getList(jsonEntity, "content_data", Collections.emptyList()),
                false, (MapParentIdSetter<ContentEntity>) (content) -> {
                    content.setEventId(retval.getId());
                    return content;
                }, null);
        // The link mapper is optional; null skips "links".
        final LinkDataMapper linkDataMapper = getLinkDataMapper();
        if (linkDataMapper != null) {
            linkDataMapper.mapList(session, MapUtils.getList(jsonEntity, "links", Collections.emptyList()),
                    false, (MapParentIdSetter<Link>) (link) -> {
                        link.setEventId(retval.getId());
                        return link;
                    }, null);
        }
    }

    @Override
    protected void loadCacheData(DaoSession session, Map<String, Map<String, Entity>> cache, Object addInitData) {
        super.loadCacheData(session, cache, addInitData);
        Map<String, Entity> cachedEvents = new HashMap<>();
        // Any other init object fails with IllegalArgumentException, after the superclass cache
        // has already loaded.
        if (!(addInitData instanceof FirebaseHelper.MatchIdWrapper)) {
            throw new IllegalArgumentException();
        }
        final String matchServerId = ((FirebaseHelper.MatchIdWrapper) addInitData).matchServerId;
        AbstractDao<T, Long> dao = (AbstractDao<T, Long>) session.getDao(createNewObject().getClass());
        QueryBuilder<T> queryBuilder = dao.queryBuilder();
        // J1 is greenDAO's alias for the first joined table; only events of the match with this
        // sport radar id are cached.
        queryBuilder.join(getMatchProperty(), getMatchClass()).where(
                new WhereCondition.StringCondition("J1.SPORT_RADAR_ID=" + SQLUtil.stringWrap(matchServerId))
        );
        for (T event : queryBuilder.list()) {
            cachedEvents.put(event.getServerId(), event);
        }
        cache.put("events", cachedEvents);
    }

    @Override
    public void deleteNotExists(DaoSession session, ArrayList<T> newList,
                                MapParentIdSetter<T> mapParentIdSetter, Map<String, Map<String, Entity>> cache, Object addInitData) {
        // Returns without deleting when the list is null, or when its size equals the cached
        // count; with 5 cached and 5 new, the ids are not compared at all.
        if (newList == null || newList.size() == cache.get("events").size()) {
            return;
        }
        // Cached events, including those inserted in this run, are deleted when their id is not
        // among the new list's ids.
        Set<Long> eventIds = new HashSet<>();
        for (Entity eventEntity : newList) {
            eventIds.add(eventEntity.getId());
        }
        for (Entity event : cache.get("events").values()) {
            if (!eventIds.contains(event.getId())) {
                session.delete(event);
            }
        }
    }

    @Override
    protected T findExistingObject(T newItem, AbstractDao<T, Long> dao, Map<String, Map<String, Entity>> cache) {
        // Without an "events" cache, the row is found by server id and match id; otherwise it is
        // found by server id alone.
        if (cache == null || cache.get("events") == null) {
            return dao.queryBuilder().where(
                    new WhereCondition.StringCondition("SERVER_ID=" + SQLUtil.stringWrap(newItem.getServerId())),
                    new WhereCondition.StringCondition("MATCH_ID=" + newItem.getMatchId())).unique();
        } else {
            return (T) cache.get("events").get(newItem.getServerId());
        }
    }

    protected void fillEvent(DaoSession session, T event, Map<String, Object> eventMap, Map<String, Map<String, Entity>> cache) {
        event.setRelatedTeamId(getTeamId(MapUtils.getString(eventMap, "related_team_id"), session, cache));
        event.setType(eventPropertyConverter.convertToEntityProperty(MapUtils.getString(eventMap, "type")));
        event.setDescription(MapUtils.getString(eventMap, "description"));
        event.setServerId(MapUtils.getString(eventMap, "cid"));
        event.setQuarter(MapUtils.getInt(eventMap, "quarter"));
        event.setTime(MapUtils.getString(eventMap, "time"));
        // Pads four-character times, so "9:30" becomes "09:30"; other lengths stay as they are.
        if (event.getTime() != null && event.getTime().length() == 4) {
            event.setTime("0" + event.getTime());
        }
        event.setAuthor(MapUtils.getString(eventMap, "author"));
        event.setAuthorImageUrl(MapUtils.getString(eventMap, "author_image_url"));
        event.setContentUrl(MapUtils.getString(eventMap, "content_url"));
        // "date_time" holds seconds and is multiplied by 1000 for milliseconds.
        final long date = MapUtils.getLong(eventMap, "date_time");

        event.setDateTime(new DateTime(date * 1000));
        event.setScores(MapUtils.getString(eventMap, "scores"));
    }

    @Override
    public boolean removeEntity(DaoSession session, Map<String, Object> eventMap, boolean mapDeleted,
                                MapParentIdSetter<T> mapParentIdSetter, Map<String, Map<String, Entity>> cache, Object addInitData) {
        // A key-only event is enough to locate the stored row.
        final T event = createNewEvent(eventMap, mapParentIdSetter);
        T existingOne = findExistingObject(event, (AbstractDao<T, Long>) session.getDao(event.getClass()), cache);
        if (existingOne != null) {
            if (cache != null && cache.get("events") != null) {
                // Exceptions from removing the cache entry are ignored, so the row delete still
                // runs.
                try {
                    cache.get("events").remove(existingOne.getServerId());
                } catch (Exception ex) {
                }
            }
            session.delete(existingOne);
        }
        // True only when a stored event was found and deleted.
        return existingOne != null;
    }

    private T createNewEvent(Map<String, Object> jsonEventMap, MapParentIdSetter<T> mapParentIdSetter) {
        final String cid = MapUtils.getString(jsonEventMap, "cid");
        T event = createNewObject();
        event.setServerId(cid);
        // Called after the server id is set; the parent setter supplies the match id used in the
        // SQL lookup.
        mapParentIdSetter.setParentId(event);
        return event;
    }

    /**
     * Maps "content_data" entries onto the saved event.
     */
    protected abstract ContentDataMapper getContentDataMapper();

    @Nullable
    protected abstract LinkDataMapper getLinkDataMapper();

    /**
     * Property on the event entity used to join to the class from getMatchClass.
     */
    protected abstract Property getMatchProperty();

    protected abstract Class getMatchClass();

}
