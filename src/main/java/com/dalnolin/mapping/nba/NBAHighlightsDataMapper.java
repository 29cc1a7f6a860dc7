/*
 * Maps NBA highlights, which are stored as NBAEvent rows linked to NBAMatch by the MatchId column,
 * through the shared highlights mapper. Their attached content is handled by one anonymous
 * ContentDataMapper made in the constructor and returned by getContentDataMapper. That mapper gets
 * the stored content of a highlight by running the parent setter on a blank NBAContent and
 * querying by the EventId it receives.
 */
package com.dalnolin.mapping.nba;

import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.mapping.base.ContentDataMapper;
import com.dalnolin.mapping.base.HighlightsDataMapper;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.NBAContent;
import com.dalnolin.model.entities.NBAContentDao;
import com.dalnolin.model.entities.NBAEvent;
import com.dalnolin.model.entities.NBAEventDao;
import com.dalnolin.model.entities.NBAMatch;
import com.dalnolin.model.property.League;

import java.util.List;

import org.greenrobot.greendao.Property;

public class NBAHighlightsDataMapper extends HighlightsDataMapper<NBAEvent> {

    private ContentDataMapper contentDataMapper;

    public NBAHighlightsDataMapper() {
        // Built once per instance; its league comes from the outer mapper.
        contentDataMapper = new ContentDataMapper<NBAContent>() {
            @Override
            public NBAContent createNewObject() {
                return new NBAContent();
            }

            @Override
            protected List<NBAContent> getAllContent(DaoSession session, BaseDataMapper.MapParentIdSetter<NBAContent> parentIdSetter) {
                // Returns every stored NBAContent that belongs to the event named by the parent
                // setter.
                return session.getNBAContentDao().queryBuilder().where(NBAContentDao.Properties.EventId.eq(parentIdSetter.setParentId(createNewObject()).getEventId())).list();
            }

            @Override
            public League getLeague() {
                return NBAHighlightsDataMapper.this.getLeague();
            }
        };
    }

    @Override
    protected Class getMatchClass() {
        return NBAMatch.class;
    }

    @Override
    protected Property getMatchProperty() {
        // Highlights use the same MatchId column as events, since both are NBAEvent rows.
        return NBAEventDao.Properties.MatchId;
    }

    @Override
    public NBAEvent createNewObject() {
        return new NBAEvent();
    }

    @Override
    public League getLeague() {
        return League.NBA;
    }

    @Override
    protected ContentDataMapper getContentDataMapper() {
        return contentDataMapper;
    }

}
