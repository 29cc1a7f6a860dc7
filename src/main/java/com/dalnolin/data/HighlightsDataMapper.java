/*
 * Maps events the same way as EventDataMapper, then stores the listener's parent id as each
 * event's highlights match id with an extra update. In a transactional batch, deleteNotExists
 * detaches stale highlights instead of deleting them and posts a Match UPDATE event for that match
 * id.
 */
package com.dalnolin.data;

import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.Event;
import com.dalnolin.model.dao.EventDao;
import com.dalnolin.model.dao.Match;
import com.dalnolin.util.events.DaoChangeEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HighlightsDataMapper extends EventDataMapper {

    @Override
    protected Event doMapEntity(DaoSession session, Map<String, Object> data, boolean[] inserted, MapListener<Event> mapListener, Map parentList) {
        Event event = super.doMapEntity(session, data, inserted, mapListener, parentList);
        if (mapListener != null) {
            event.setHighlightsMatchId(mapListener.getParentId());
        }
        session.getEventDao().update(event);
        return event;
    }

    @Override
    protected void deleteNotExists(DaoSession session, ArrayList<Event> result, MapListener<Event> mapListener) {
        // Events whose highlights match id equals the first result's match id, and which are not
        // in this batch, get that id cleared. They stay stored as ordinary events.
        if (result == null || result.size() == 0) {
            return;
        }
        HashSet<Long> resultIds = new HashSet<Long>();
        for (Event event : result) {
            resultIds.add(event.getId());
        }
        List<Event> allThisMatch = session.getEventDao().queryBuilder().where(EventDao.Properties.HighlightsMatchId.eq(result.get(0).getMatchId())).list();
        for (Event event : allThisMatch) {
            if (!resultIds.contains(event.getId())) {
                event.setHighlightsMatchId(null);
                session.getEventDao().update(event);
            }
        }
        Set<Long> ids = new HashSet<>();
        ids.add(result.get(0).getMatchId());

        EventBus.getDefault().post(new DaoChangeEvent(DaoChangeEvent.Type.UPDATE, Match.class, ids));
    }
}
