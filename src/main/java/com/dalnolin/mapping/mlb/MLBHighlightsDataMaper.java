/*
 * Maps MLB highlight events into MLBEvent rows through the shared highlights mapping, linking them
 * to MLBMatch by the event's match id column. It supplies one nested content mapper, an anonymous
 * subclass that builds MLBContent and reports this mapper's league.
 */
package com.dalnolin.mapping.mlb;

import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.mapping.base.ContentDataMapper;
import com.dalnolin.mapping.base.HighlightsDataMapper;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.MLBContent;
import com.dalnolin.model.entities.MLBContentDao;
import com.dalnolin.model.entities.MLBEvent;
import com.dalnolin.model.entities.MLBEventDao;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.model.property.League;

import java.util.List;

import org.greenrobot.greendao.Property;

public class MLBHighlightsDataMaper extends HighlightsDataMapper<MLBEvent> {
    private ContentDataMapper contentDataMapper = new ContentDataMapper<MLBContent>() {
        @Override
        public League getLeague() {
            // The league is taken from the outer mapper, so the nested mapper always reports the
            // same league.
            return MLBHighlightsDataMaper.this.getLeague();
        }

        @Override
        public MLBContent createNewObject() {
            return new MLBContent();
        }

        @Override
        protected List<MLBContent> getAllContent(DaoSession session, BaseDataMapper.MapParentIdSetter<MLBContent> parentIdSetter) {
            // The event id comes from a blank MLBContent passed through the parent id setter, and
            // every content row with that id is returned.
            return session.getMLBContentDao().queryBuilder()
                    .where(MLBContentDao.Properties.EventId.eq(parentIdSetter.setParentId(this.createNewObject()).getEventId()))
                    .list();
        }
    };

    @Override
    protected Class getMatchClass() {
        return MLBMatch.class;
    }

    @Override
    protected Property getMatchProperty() {
        return MLBEventDao.Properties.MatchId;
    }

    @Override
    public MLBEvent createNewObject() {
        return new MLBEvent();
    }

    @Override
    protected ContentDataMapper getContentDataMapper() {
        return contentDataMapper;
    }

    @Override
    public League getLeague() {
        return League.MLB;
    }
}
