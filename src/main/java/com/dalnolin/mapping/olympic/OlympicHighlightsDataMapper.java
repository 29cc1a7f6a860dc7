/*
 * Maps highlight data into OlympicEvent entities for the Olympic league, using the shared
 * HighlightsDataMapper flow. Only the Olympic hooks are supplied here: a content mapper, the
 * OlympicMatch class and the MatchId column. No link mapper is set up, unlike the event mapper.
 */
package com.dalnolin.mapping.olympic;

import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.mapping.base.ContentDataMapper;
import com.dalnolin.mapping.base.HighlightsDataMapper;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.OlympicContent;
import com.dalnolin.model.entities.OlympicContentDao;
import com.dalnolin.model.entities.OlympicEvent;
import com.dalnolin.model.entities.OlympicEventDao;
import com.dalnolin.model.entities.OlympicMatch;
import com.dalnolin.model.property.League;

import java.util.List;

import org.greenrobot.greendao.Property;

public class OlympicHighlightsDataMapper extends HighlightsDataMapper<OlympicEvent> {


    /**
     * Nested content mapper. Its getLeague delegates to this mapper, so highlight content is
     * tagged with the Olympic league.
     */
    private ContentDataMapper contentDataMapper = new ContentDataMapper<OlympicContent>() {
        @Override
        public OlympicContent createNewObject() {
            return new OlympicContent();
        }

        @Override
        protected List<OlympicContent> getAllContent(DaoSession session, BaseDataMapper.MapParentIdSetter<OlympicContent> setter) {
            // The parent event id comes from applying the setter to a blank OlympicContent. All
            // content rows with that EventId are returned.
            return session.getOlympicContentDao().queryBuilder().where(OlympicContentDao.Properties.EventId.eq(setter.setParentId(createNewObject()).getEventId())).list();
        }

        @Override
        public League getLeague() {
            return OlympicHighlightsDataMapper.this.getLeague();
        }
    };

    @Override
    public OlympicEvent createNewObject() {
        return new OlympicEvent();
    }

    @Override
    protected ContentDataMapper getContentDataMapper() {
        return contentDataMapper;
    }

    @Override
    protected Class getMatchClass() {
        return OlympicMatch.class;
    }

    @Override
    protected Property getMatchProperty() {
        // The column on OlympicEvent that refers to the OlympicMatch named by getMatchClass.
        return OlympicEventDao.Properties.MatchId;
    }

    @Override
    public League getLeague() {
        return League.OLYMPIC;
    }
}
