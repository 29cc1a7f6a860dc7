/*
 * Maps NFL play-by-play records into NFLEvent rows and keeps them in a doubly linked prev/next
 * chain in play order. For a single event, fillEvent copies the NFL fields and then relinks that
 * event's stored neighbours. After a whole list is mapped, mapList reloads every event of the
 * match and rebuilds the full chain, so the final links don't depend on the order in which records
 * arrived. Both places order by sequence ascending, then by date-time descending, and leave out
 * rows whose game event type is null. Content and link children are handled by inner mappers that
 * query by EventId.
 */
package com.dalnolin.mapping.nfl;

import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.mapping.MapUtils;
import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.mapping.base.ContentDataMapper;
import com.dalnolin.mapping.base.EventDataMapper;
import com.dalnolin.mapping.base.LinkDataMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.NFLContent;
import com.dalnolin.model.entities.NFLContentDao;
import com.dalnolin.model.entities.NFLEvent;
import com.dalnolin.model.entities.NFLEventDao;
import com.dalnolin.model.entities.NFLLink;
import com.dalnolin.model.entities.NFLLinkDao;
import com.dalnolin.model.entities.NFLMatch;
import com.dalnolin.model.entities.NFLMatchDao;
import com.dalnolin.model.property.League;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.Property;

public class NFLEventDataMapper extends EventDataMapper<NFLEvent> {

    @Override
    protected Class getMatchClass() {
        return NFLMatch.class;
    }

    @Override
    protected Property getMatchProperty() {
        return NFLEventDao.Properties.MatchId;
    }

    @Override
    public NFLEvent createNewObject() {
        return new NFLEvent();
    }

    @Override
    protected void fillEvent(DaoSession daoSession, NFLEvent event, Map<String, Object> data, Map<String, Map<String, Entity>> existingParentObject) {
        super.fillEvent(daoSession, event, data, existingParentObject);

        event.setEventType(eventPointsMadeTypePropertyConverter.convertToEntityProperty(MapUtils.getString(data, "event_type", "")));

        event.setSequence(MapUtils.getInt(data, "sequence"));
        // A row whose GameEventType stays null is excluded from both chain queries in this class,
        // so it never gets prev/next links.
        event.setGameEventType(MapUtils.getString(data, "event_type"));
        event.setSideTeamId(getTeamId(MapUtils.getString(data, "side"),daoSession,existingParentObject));
        event.setDriveId(MapUtils.getString(data, "drive_id"));
        event.setYards(MapUtils.getInt(data, "yards"));
        event.setScoreType(MapUtils.getString(data, "score_type"));

        // Reloads this match's stored events. Events with equal sequence are ordered newest
        // date-time first.
        List<NFLEvent> events = daoSession.getNFLEventDao().queryBuilder()
                .where(NFLEventDao.Properties.GameEventType.isNotNull(),
                        NFLEventDao.Properties.MatchId.eq(event.getMatchId()))
                .orderRaw(NFLEventDao.Properties.Sequence.columnName + " ASC,"
                        + NFLEventDao.Properties.DateTime.columnName + " DESC").list();

        // Link this event with its neighbours in play order
        int eventPos;
        // If no stored row matches this event's id, eventPos ends at events.size(). For example,
        // with 3 rows eventPos becomes 3: the event is linked after events.get(2), and the next
        // branch is skipped.
        for(eventPos=0; eventPos < events.size(); eventPos++){
            if(events.get(eventPos).getId() == event.getId()){
                break;
            }
        }

        // Each neighbour is written right away with daoSession.update. The event itself is not
        // updated in this method.
        if(eventPos > 0){
            NFLEvent prev = events.get(eventPos - 1);
            prev.setNextEvent(event);
            daoSession.update(prev);
            event.setPrevEvent(prev);
        }

        if(eventPos < events.size() - 1){
            NFLEvent next = events.get(eventPos + 1);
            next.setPrevEvent(event);
            daoSession.update(next);
            event.setNextEvent(next);
        }
    }

    @Override
    public List<NFLEvent> mapList(DaoSession daoSession, List<Map<String, Object>> data, boolean completeSync, BaseDataMapper.MapParentIdSetter<NFLEvent> parentIdSetter, Object mapArgs) {
        // The list returned by super.mapList is discarded. The result is the reloaded and relinked
        // list of the whole match, which can include events that were not in data.
        super.mapList(daoSession, data, completeSync, parentIdSetter, mapArgs);

        // mapArgs must be a FirebaseHelper.MatchIdWrapper. A match whose SportRadarId equals
        // matchServerId must already be stored, because match.getId() is called on the result of
        // unique().
        NFLMatch match = daoSession.getNFLMatchDao().queryBuilder()
                .where(NFLMatchDao.Properties.SportRadarId.eq(((FirebaseHelper.MatchIdWrapper) mapArgs).matchServerId)).unique();

        List<NFLEvent> events = daoSession.getNFLEventDao().queryBuilder()
                .where(NFLEventDao.Properties.GameEventType.isNotNull(),
                        NFLEventDao.Properties.MatchId.eq(match.getId()))
                .orderRaw(NFLEventDao.Properties.Sequence.columnName + " ASC,"
                        + NFLEventDao.Properties.DateTime.columnName + " DESC").list();

        // Rebuild the prev/next chain for all events of the match
        for(int eventPos=0; eventPos < events.size(); eventPos++){
            // Each adjacent pair is linked from both sides, so inner links are assigned twice with
            // the same value. For events A, B, C: B gets prev A and next C, A gets only a next,
            // and C gets only a prev.
            NFLEvent event = events.get(eventPos);

            if(eventPos > 0){
                NFLEvent prev = events.get(eventPos - 1);
                prev.setNextEvent(event);
                event.setPrevEvent(prev);
            }

            if(eventPos < events.size() - 1){
                NFLEvent next = events.get(eventPos + 1);
                next.setPrevEvent(event);
                event.setNextEvent(next);
            }
        }

        // Writes happen only after the loop, so each row is stored once with both of its links
        // final.
        for(NFLEvent event: events){
            daoSession.update(event);
        }

        return events;
    }

    /**
     * Content rows are filtered by EventId, using the event id setParentId gives a blank
     * NFLContent.
     */
    private ContentDataMapper contentDataMapper = new ContentDataMapper<NFLContent>(){
        @Override
        protected List<NFLContent> getAllContent(DaoSession daoSession, BaseDataMapper.MapParentIdSetter<NFLContent> parentIdSetter) {
            List<NFLContent> result = daoSession.getNFLContentDao().queryBuilder()
                    .where(NFLContentDao.Properties.EventId.eq(parentIdSetter.setParentId(createNewObject()).getEventId()))
                    .list();

            return result;
        }

        @Override
        public NFLContent createNewObject() {
            return new NFLContent();
        }

        // The content mapper reports whatever league the outer event mapper reports.
        @Override
        public League getLeague() {
            return NFLEventDataMapper.this.getLeague();
        }
    };

    /**
     * Link rows are filtered by EventId, using the event id setParentId gives a blank NFLLink.
     */
    private LinkDataMapper linkDataMapper = new LinkDataMapper<NFLLink>() {
        @Override
        protected List<NFLLink> getAllLinks(DaoSession daoSession, BaseDataMapper.MapParentIdSetter<NFLLink> parentIdSetter) {
            List<NFLLink> result = daoSession.getNFLLinkDao().queryBuilder()
                    .where(NFLLinkDao.Properties.EventId.eq(parentIdSetter.setParentId(createNewObject()).getEventId()))
                    .list();

            return result;
        }

        @Override
        protected NFLLink createNewObject() {
            return new NFLLink();
        }

        // The link mapper reports the same league as the outer mapper, just as the content mapper
        // does.
        @Override
        public League getLeague() {
            return NFLEventDataMapper.this.getLeague();
        }
    };

    /**
     * The same field instance is returned on every call, so one content mapper is reused for all
     * events.
     */
    @Override
    protected ContentDataMapper getContentDataMapper() {
        return contentDataMapper;
    }

    @Override
    protected LinkDataMapper getLinkDataMapper() {
        return linkDataMapper;
    }

    @Override
    public League getLeague() {
        return League.NFL;
    }
}
