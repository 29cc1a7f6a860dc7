/*
 * Stores the media items of a parent event, keyed by url and event id, and removes that event's
 * rows that are absent from the latest batch. doMapEntity resolves each item through findOrCreate,
 * inserting when nothing comes back and updating otherwise. deleteNotExists works from the ids of
 * the items it is given, so those items must already have been inserted or updated.
 */
package com.dalnolin.data;

import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.TwitterContent;
import com.dalnolin.model.dao.TwitterContentDao;
import com.dalnolin.model.property.TwitterContentPropertyConverter;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TwitterContentDataMapper extends DataMapper<TwitterContent> {
    private TwitterContentPropertyConverter twitterPropertyConverter =
            new TwitterContentPropertyConverter();


    @Override
    protected TwitterContent findExistingObject(TwitterContent mappedObject,
                                                AbstractDao<TwitterContent, Long> dao) {
        return dao.queryBuilder()
                .where(TwitterContentDao.Properties.Url.eq(mappedObject.getUrl()),
                        TwitterContentDao.Properties.EventId.eq(mappedObject.getEventId()))
                .unique();
    }

    @Override
    protected TwitterContent doMapEntity(DaoSession session, Map<String, Object> map, boolean[] contains,
                                         MapListener<TwitterContent> listener, Map parentList) {
        TwitterContent tw = new TwitterContent();
        tw.setUrl(MapUtils.getString(map, "url"));
        // The event id comes from the listener, so the same url under two events makes two rows.
        tw.setEventId(listener.getParentId());
        TwitterContent twFromDb = findOrCreate(tw, session.getTwitterContentDao(), contains, listener);
        if (twFromDb != null) {
            tw = twFromDb;
        }
        tw.setPreviewUrl(MapUtils.getString(map, "preview_url"));
        tw.setSizeH(MapUtils.getInt(map, "size_h"));
        tw.setSizeW(MapUtils.getInt(map, "size_w"));
        tw.setType(twitterPropertyConverter
                .convertToEntityProperty(
                        MapUtils.getString(map, "type")));
        // A null result from findOrCreate means no row matched and the fresh object has no id yet,
        // hence insert instead of update.
        if (twFromDb != null) {
            tw.update();
        } else {
            session.getTwitterContentDao().insert(tw);
        }
        return tw;
    }

    @Override
    protected void deleteNotExists(DaoSession session, ArrayList<TwitterContent> items,
                                   MapListener<TwitterContent> listener) {
        // Null or empty input returns early, so an empty batch deletes nothing for the event.
        if (items == null || items.size() == 0) {
            return;
        }
        List<Long> ids = new ArrayList<Long>();
        for (TwitterContent item : items) {
            ids.add(item.getId());
        }
        // The scope is the event id of the first item, so all items in one call are expected to
        // share an event; with kept ids 4 and 7, every other row of that event is deleted.
        List<TwitterContent> willDeleteList = session.getTwitterContentDao()
                .queryBuilder().where(TwitterContentDao.Properties.Id.notIn(ids),
                        TwitterContentDao.Properties.EventId.eq(items.get(0).getEventId()))
                .list();

        for (TwitterContent oldHeadline : willDeleteList) {
            oldHeadline.delete();
        }
    }
}
