/*
 * Maps a Parse thread map into a Thread row. Only string fields that appear in the map are copied,
 * and the result is always accepted.
 */
package com.dalnolin.mapping.parse;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.Thread;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

public class ThreadDataMapper extends BaseParseMapper<Thread> {

    @Override
    protected boolean fillEntity(DaoSession session, Thread entity, Map data,
                                 MapParentIdSetter<Thread> setter, Map<String,
            Map<String, Entity>> cache) {
        // Each field is written only when its key is present, so a partial map leaves the other
        // stored values unchanged.
        if (data.containsKey("author")) {
            entity.setAuthor(MapUtils.getString(data, "author"));
        }
        if (data.containsKey("coverUrl")) {
            entity.setCoverUrl(MapUtils.getString(data, "coverUrl"));
        }
        if (data.containsKey("description")) {
            entity.setDescription(MapUtils.getString(data, "description"));
        }
        if (data.containsKey("sourceId")) {
            entity.setSourceId(MapUtils.getString(data, "sourceId"));
        }
        if (data.containsKey("title")) {
            entity.setTitle(MapUtils.getString(data, "title"));
        }
        // Returning true means a thread is never deleted for missing data, even if the map holds
        // only an objectId.
        return true;
    }

    @Override
    protected AbstractDao<Thread, Long> getDao(DaoSession session) {
        return session.getThreadDao();
    }

    @Override
    protected Thread createNewObject() {
        return new Thread();
    }
}
