/*
 * Maps one server event map onto a stored Event, keyed by its "cid" server id. doMapEntity finds
 * or inserts the row, then resolves the related team from the parent lookup map or from the
 * database. fillEvent fills the plain fields and the nested tweet content, and one dao.update
 * writes the row. When mapList runs with transactions, deleteNotExists removes stored events of
 * the same match that the batch no longer contains.
 */
package com.dalnolin.data;

import android.text.Html;
import android.text.TextUtils;

import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.Event;
import com.dalnolin.model.dao.EventDao;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.dao.TeamDao;
import com.dalnolin.model.dao.TwitterContent;
import com.dalnolin.model.property.EventPointsMadeTypePropertyConverter;
import com.dalnolin.model.property.EventTypePropertyConverter;
import com.dalnolin.model.property.TwitterContentPropertyConverter;
import com.dalnolin.model.property.TwitterContentType;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class EventDataMapper extends DataMapper<Event> {

    private EventTypePropertyConverter eventPropertyConverter = new EventTypePropertyConverter();
    private EventPointsMadeTypePropertyConverter eventPointsMadeTypePropertyConverter = new EventPointsMadeTypePropertyConverter();
    /**
     * Maps the nested "content_data" entries of each event.
     */
    private TwitterContentDataMapper twitterContentDataMapper = new TwitterContentDataMapper();
    private TwitterContentPropertyConverter twitterContentPropertyConverter = new TwitterContentPropertyConverter();

    @Override
    protected Event doMapEntity(DaoSession session, Map<String, Object> data, final boolean[] inserted,
                                final MapListener<Event> mapListener, Map parentList) {
        String serverId = MapUtils.getString(data, "cid");

        EventDao dao = session.getEventDao();
        Event event = new Event();
        event.setServerId(serverId);
        // The probe carries the server id used by findExistingObject and the listener's parent id
        // as its match id. A newly inserted row starts with exactly these values.
        if (mapListener != null) {
            event.setMatchId(mapListener.getParentId());
        }
        // findOrCreate runs before fillEvent so the row already exists when nested content is
        // mapped against event.getId().
        Event savedEvent = findOrCreate(event, dao, inserted, mapListener);

        // parentList, when given, maps team server ids to Team rows, so a batch resolves teams
        // without one query per event. A missing entry falls back to the query in fillTeam.
        if (parentList == null) {
            fillTeam(session, savedEvent, data);
        } else {
            Team team = ((Team) parentList.get(MapUtils.getString(data, "related_team_id")));
            if (team != null) {
                savedEvent.setRelatedTeamId(team.getId());
            } else {
                fillTeam(session, savedEvent, data);
            }
        }
        fillEvent(session, savedEvent, data);

        dao.update(savedEvent);

        return savedEvent;
    }

    @Override
    protected void deleteNotExists(DaoSession session, ArrayList<Event> result, MapListener<Event> mapListener) {
        // Deletes stored events that share the first mapped event's match id but are not in this
        // batch, so the batch counts as the complete list for that match.
        if (result == null || result.size() == 0) {
            return;
        }
        HashSet<Long> resultIds = new HashSet<Long>();
        for (Event event : result) {
            resultIds.add(event.getId());
        }
        List<Event> allThisMatch = session.getEventDao().queryBuilder().where(EventDao.Properties.MatchId.eq(result.get(0).getMatchId())).list();
        for (Event event : allThisMatch) {
            if (!resultIds.contains(event.getId())) {
                event.delete();
            }
        }
    }

    @Override
    protected Event findExistingObject(Event mappedObject, AbstractDao<Event, Long> dao) {
        // Matching uses the server id alone; unique() expects at most one such row.
        return (Event) dao.queryBuilder().where(EventDao.Properties.ServerId.eq(mappedObject.getServerId())).unique();
    }

    private void fillEvent(DaoSession session, Event event, Map<String, Object> data) {
        event.setType(eventPropertyConverter.convertToEntityProperty(MapUtils.getString(data, "type")));
        event.setDescription(String.valueOf(Html.fromHtml(MapUtils.getString(data, "description"))));
        event.setEventType(eventPointsMadeTypePropertyConverter.convertToEntityProperty(MapUtils.getString(data, "event_type", "")));
        event.setServerId(MapUtils.getString(data, "cid"));
        event.setQuarter(MapUtils.getInt(data, "quarter"));
        event.setTime(MapUtils.getString(data, "time"));
        // Pads a four-character time to five with a leading zero, so "9:15" becomes "09:15".
        if (event.getTime() != null && event.getTime().length() == 4) {
            event.setTime("0" + event.getTime());
        }
        event.setAuthor(MapUtils.getString(data, "author"));
        event.setAuthorImageUrl(MapUtils.getString(data, "author_image_url"));
        event.setContentUrl(MapUtils.getString(data, "content_url"));
        // date_time is read as seconds and multiplied by 1000 to give the milliseconds that Joda
        // expects.
        event.setDateTime(new DateTime(MapUtils.getLong(data, "date_time") * 1000));

        event.setScores(MapUtils.getString(data, "scores"));

        // Content items are mapped without their own transaction or events, and each one is tied
        // to this event through getParentId.
        List<TwitterContent> content = twitterContentDataMapper.mapList(session,
                MapUtils.getList(data, "content_data", Collections.<Map<String, Object>>emptyList()), false, new DataMapper.SimpleMapListener<TwitterContent>() {
                    @Override
                    public Long getParentId() {
                        return event.getId();
                    }
                }, null);

        // The event takes the content type with the smallest number from getNumberByType among its
        // items. For example, items numbered 3, 1 and 2 give the type for 1.
        if (content != null && content.size() > 0) {
            Integer min = null;

            for(TwitterContent t:content) {
                if (min == null) {
                    min = twitterContentPropertyConverter.getNumberByType(t.getType());
                } else {
                    int n = twitterContentPropertyConverter.getNumberByType(t.getType());
                    if (n < min) {
                        min = n;
                    }
                }
            }

            if (min != null) {
                event.setContentType(twitterContentPropertyConverter.getTypeByNumber(min));
            }
        } else {
            // With no content items, a non-empty content URL counts as a photo, and otherwise the
            // type is UNKNOWN.
            if (!TextUtils.isEmpty(event.getContentUrl())) {
                event.setContentType(TwitterContentType.PHOTO);
            } else {
                event.setContentType(TwitterContentType.UNKNOWN);
            }
        }

    }

    /**
     * Sets the related team by looking up the server id in "related_team_id". An empty id or an
     * unknown team leaves the current team unchanged.
     */
    private void fillTeam(DaoSession session, Event event, Map<String, Object> data) {
        String awayTeamId = MapUtils.getString(data, "related_team_id");
        if (!TextUtils.isEmpty(awayTeamId)) {
            Team awayTeam = (Team) session.getTeamDao().queryBuilder().where(TeamDao.Properties.ServerId.eq(awayTeamId)).unique();
            if (awayTeam != null) {
                event.setRelatedTeam(awayTeam);
            }
        }
    }
}
