/*
 * Maps NBA play-by-play events through the shared event mapper, which uses NBAMatch and the
 * MatchId column to link events to matches. fillEvent first runs the base fill and then converts
 * "event_type". The constructor builds one content mapper and one link mapper. Each finds the
 * existing children of an event by running the parent setter on a blank child and reading its
 * EventId. The base class reaches these mappers through the getters, and both report the outer
 * mapper's league.
 */
package com.dalnolin.mapping.nba;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.mapping.base.ContentDataMapper;
import com.dalnolin.mapping.base.EventDataMapper;
import com.dalnolin.mapping.base.LinkDataMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.NBAContent;
import com.dalnolin.model.entities.NBAContentDao;
import com.dalnolin.model.entities.NBAEvent;
import com.dalnolin.model.entities.NBAEventDao;
import com.dalnolin.model.entities.NBALink;
import com.dalnolin.model.entities.NBALinkDao;
import com.dalnolin.model.entities.NBAMatch;
import com.dalnolin.model.property.League;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.Property;

public class NBAEventDataMapper extends EventDataMapper<NBAEvent> {

    private ContentDataMapper contentDataMapper;
    private LinkDataMapper linkDataMapper;

    public NBAEventDataMapper() {
        // The content mapper is anonymous so it can query NBAContent by EventId and take its
        // league from this mapper.
        contentDataMapper = new ContentDataMapper<NBAContent>() {
            @Override
            public NBAContent createNewObject() {
                return new NBAContent();
            }

            @Override
            protected List<NBAContent> getAllContent(DaoSession session, BaseDataMapper.MapParentIdSetter<NBAContent> parentIdSetter) {
                // The blank NBAContent exists only to carry the event id that the parent setter
                // writes into it.
                return session.getNBAContentDao().queryBuilder().where(NBAContentDao.Properties.EventId.eq(parentIdSetter.setParentId(createNewObject()).getEventId())).list();
            }

            @Override
            public League getLeague() {
                return NBAEventDataMapper.this.getLeague();
            }
        };
        // Works like the content mapper: the blank NBALink from its own createNewObject carries
        // the EventId used for the lookup.
        linkDataMapper = new LinkDataMapper<NBALink>() {
            @Override
            protected List<NBALink> getAllLinks(DaoSession session, BaseDataMapper.MapParentIdSetter<NBALink> parentIdSetter) {
                return session.getNBALinkDao().queryBuilder().where(NBALinkDao.Properties.EventId.eq(parentIdSetter.setParentId(createNewObject()).getEventId())).list();
            }

            @Override
            protected NBALink createNewObject() {
                return new NBALink();
            }

            @Override
            public League getLeague() {
                return NBAEventDataMapper.this.getLeague();
            }
        };
    }

    @Override
    public League getLeague() {
        return League.NBA;
    }

    @Override
    public NBAEvent createNewObject() {
        return new NBAEvent();
    }

    @Override
    protected Class getMatchClass() {
        return NBAMatch.class;
    }

    @Override
    protected Property getMatchProperty() {
        return NBAEventDao.Properties.MatchId;
    }

    @Override
    protected void fillEvent(DaoSession daoSession, NBAEvent event, Map<String, Object> data, Map<String, Map<String, Entity>> allSavedEntities) {
        super.fillEvent(daoSession, event, data, allSavedEntities);
        // When "event_type" is missing the converter receives an empty string instead of null; the
        // converter is a field of the base event mapper.
        event.setEventType(eventPointsMadeTypePropertyConverter.convertToEntityProperty(MapUtils.getString(data, "event_type", "")));
    }

    @Override
    protected ContentDataMapper getContentDataMapper() {
        return contentDataMapper;
    }

    @Override
    protected LinkDataMapper getLinkDataMapper() {
        return linkDataMapper;
    }

}
