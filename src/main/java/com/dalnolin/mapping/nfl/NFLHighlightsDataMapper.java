/*
 * NFL binding of the highlights mapper, which works on NFLEvent rows. It creates new events and
 * names the NFLMatch class and the MatchId column that link an event to its match. It also
 * supplies one content mapper for NFLContent, which finds existing content by the EventId that the
 * parent-id setter assigns.
 */
package com.dalnolin.mapping.nfl;

import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.mapping.base.ContentDataMapper;
import com.dalnolin.mapping.base.HighlightsDataMapper;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.NFLContent;
import com.dalnolin.model.entities.NFLContentDao;
import com.dalnolin.model.entities.NFLEvent;
import com.dalnolin.model.entities.NFLEventDao;
import com.dalnolin.model.entities.NFLMatch;
import com.dalnolin.model.property.League;

import java.util.List;

import org.greenrobot.greendao.Property;

public class NFLHighlightsDataMapper extends HighlightsDataMapper<NFLEvent> {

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

    /**
     * Content rows are filtered by EventId, using the event id of the blank NFLContent that
     * setParentId returns.
     */
    private ContentDataMapper contentDataMapper = new ContentDataMapper<NFLContent>(){
        // The result holds only rows for the current event's id, not every content row of the
        // match.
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

        // Delegates to the outer mapper, so the content and its events always report the same
        // league.
        @Override
        public League getLeague() {
            return NFLHighlightsDataMapper.this.getLeague();
        }
    };

    @Override
    public League getLeague() {
        return League.NFL;
    }

    /**
     * Returns the same instance on every call. This mapper is separate from NFLEventDataMapper's
     * content mapper, although both query NFLContent by EventId.
     */
    @Override
    protected ContentDataMapper getContentDataMapper() {
        return contentDataMapper;
    }
}
