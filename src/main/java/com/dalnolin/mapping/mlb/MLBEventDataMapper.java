/*
 * Maps MLB play events from key/value maps, adding MLB-only fields on top of the shared event
 * mapping. It holds two nested mappers, one for content and one for links. Each is an anonymous
 * subclass bound to the MLB content or link DAO and reports this mapper's league. The base event
 * mapper obtains them through getContentDataMapper and getLinkDataMapper. getMatchClass and
 * getMatchProperty link each event to an MLBMatch through its match id column.
 */
package com.dalnolin.mapping.mlb;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.mapping.base.ContentDataMapper;
import com.dalnolin.mapping.base.EventDataMapper;
import com.dalnolin.mapping.base.LinkDataMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.MLBContent;
import com.dalnolin.model.entities.MLBContentDao;
import com.dalnolin.model.entities.MLBEvent;
import com.dalnolin.model.entities.MLBEventDao;
import com.dalnolin.model.entities.MLBLink;
import com.dalnolin.model.entities.MLBLinkDao;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.model.property.League;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.Property;

public class MLBEventDataMapper extends EventDataMapper<MLBEvent> {

    private ContentDataMapper contentDataMapper = new ContentDataMapper<MLBContent>() {
        @Override
        public League getLeague() {
            return MLBEventDataMapper.this.getLeague();
        }

        @Override
        public MLBContent createNewObject() {
            return new MLBContent();
        }

        // The event id is not passed in directly. A blank MLBContent goes through the parent id
        // setter, its event id is read back, and every content row with that event id is listed.
        @Override
        protected List<MLBContent> getAllContent(DaoSession session, BaseDataMapper.MapParentIdSetter<MLBContent> parentIdSetter) {
            return session.getMLBContentDao().queryBuilder()
                    .where(MLBContentDao.Properties.EventId.eq(parentIdSetter.setParentId(this.createNewObject()).getEventId()))
                    .list();
        }
    };

    private LinkDataMapper linkDataMapper = new LinkDataMapper<MLBLink>() {
        @Override
        protected List<MLBLink> getAllLinks(DaoSession session, BaseDataMapper.MapParentIdSetter<MLBLink> parentIdSetter) {
            return session.getMLBLinkDao().
                    queryBuilder()
                    .where(MLBLinkDao.Properties.EventId.eq(parentIdSetter.setParentId(this.createNewObject()).getEventId()))
                    .list();
        }

        @Override
        protected MLBLink createNewObject() {
            return new MLBLink();
        }

        @Override
        public League getLeague() {
            return MLBEventDataMapper.this.getLeague();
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
    protected void fillEvent(DaoSession daoSession, MLBEvent entity, Map<String, Object> map, Map<String, Map<String, Entity>> cache) {
        // Base fields are filled first. The MLB fields below are written only when their keys are
        // present, so a partial map keeps the stored values.
        super.fillEvent(daoSession, entity, map, cache);
        if (map.containsKey("result_play")) {
            entity.setResultPlay(MapUtils.getBoolean(map, "result_play"));
        }
        if (map.containsKey("event_type")) {
            entity.setResultPlayType(MapUtils.getString(map, "event_type"));
        }
    }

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
        return League.MLB;
    }
}
