/*
 * Turns raw event maps into OlympicEvent rows for the Olympic league by filling in the
 * Olympic-specific hooks of EventDataMapper. The base class does the shared event mapping. This
 * class adds the event type, the match entity class and the column that points at it, and two
 * nested mappers for the event's content and links. Both nested mappers answer getLeague by asking
 * the outer mapper, so they report the same league. Each finds the rows of its event by letting
 * the parent-id setter stamp a blank object and then reading the event id back from it.
 */
package com.dalnolin.mapping.olympic;

import android.support.annotation.Nullable;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.mapping.base.ContentDataMapper;
import com.dalnolin.mapping.base.EventDataMapper;
import com.dalnolin.mapping.base.LinkDataMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.OlympicContent;
import com.dalnolin.model.entities.OlympicContentDao;
import com.dalnolin.model.entities.OlympicEvent;
import com.dalnolin.model.entities.OlympicEventDao;
import com.dalnolin.model.entities.OlympicLink;
import com.dalnolin.model.entities.OlympicLinkDao;
import com.dalnolin.model.entities.OlympicMatch;
import com.dalnolin.model.property.League;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.Property;

public class OlympicEventDataMapper extends EventDataMapper<OlympicEvent> {
    /**
     * Content mapper for OlympicContent rows. It is built once per outer mapper and returned by
     * getContentDataMapper.
     */
    private ContentDataMapper contentDataMapper = new ContentDataMapper<OlympicContent>() {
        @Override
        public League getLeague() {
            return OlympicEventDataMapper.this.getLeague();
        }

        @Override
        public OlympicContent createNewObject() {
            return new OlympicContent();
        }

        @Override
        protected List<OlympicContent> getAllContent(DaoSession session, BaseDataMapper.MapParentIdSetter<OlympicContent> setter) {
            // The setter is applied to a throwaway OlympicContent only to learn the parent event
            // id. The query then returns every content row with that EventId, or an empty list if
            // there are none.
            return session.getOlympicContentDao().queryBuilder().where(OlympicContentDao.Properties.EventId.eq(setter.setParentId(createNewObject()).getEventId())).list();
        }
    };

    /**
     * Link mapper for OlympicLink rows. It is built the same way as the content mapper and
     * returned by getLinkDataMapper.
     */
    private LinkDataMapper linkDataMapper = new LinkDataMapper<OlympicLink>() {
        @Override
        protected List<OlympicLink> getAllLinks(DaoSession session, BaseDataMapper.MapParentIdSetter<OlympicLink> setter) {
            // The event id is found the same way as for content: stamp a fresh OlympicLink through
            // the setter, read getEventId, and list all links that match it.
            return session.getOlympicLinkDao().queryBuilder().where(OlympicLinkDao.Properties.EventId.eq(setter.setParentId(createNewObject()).getEventId())).list();
        }

        @Override
        protected OlympicLink createNewObject() {
            return new OlympicLink();
        }

        @Override
        public League getLeague() {
            return OlympicEventDataMapper.this.getLeague();
        }
    };

    @Override
    protected void fillEvent(DaoSession daoSession, OlympicEvent entity, Map<String, Object> data, Map<String, Map<String, Entity>> cachedObjects) {
        // The superclass fills the common event fields first. Only the Olympic event type is set
        // here after it.
        super.fillEvent(daoSession, entity, data, cachedObjects);
        // A missing "event_type" key reaches the inherited converter as the empty string "" rather
        // than null.
        entity.setEventType(eventPointsMadeTypePropertyConverter.convertToEntityProperty(MapUtils.getString(data, "event_type", "")));
    }

    @Override
    protected ContentDataMapper getContentDataMapper() {
        return contentDataMapper;
    }

    @Override
    @Nullable
    protected LinkDataMapper getLinkDataMapper() {
        return linkDataMapper;
    }

    @Override
    protected Class getMatchClass() {
        return OlympicMatch.class;
    }

    @Override
    protected Property getMatchProperty() {
        // The MatchId column and the OlympicMatch class from getMatchClass are handed to the base
        // class as the pair that ties an event to its match.
        return OlympicEventDao.Properties.MatchId;
    }

    @Override
    public League getLeague() {
        return League.OLYMPIC;
    }

    @Override
    public OlympicEvent createNewObject() {
        return new OlympicEvent();
    }
}
