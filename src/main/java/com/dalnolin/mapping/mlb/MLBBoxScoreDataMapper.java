/*
 * Maps one MLB box score line, a player's row for a match, from a key/value map, and supplies an
 * MLB-typed mapper for its stat values. The map's "type" is used twice. It is the player type
 * that, together with match id and player id, identifies an existing row. It is also the category
 * handed to the value mapper before the base mapping runs. getMatchClass and getMatchProperty
 * point the base mapper at MLBMatch and the box score's match id column.
 */
package com.dalnolin.mapping.mlb;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.mapping.base.BoxScoreValueDataMapper;
import com.dalnolin.mapping.base.BoxScoresDataMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.MLBBoxScore;
import com.dalnolin.model.entities.MLBBoxScoreDao;
import com.dalnolin.model.entities.MLBBoxScoreType;
import com.dalnolin.model.entities.MLBBoxScoreValue;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.model.property.League;
import com.dalnolin.util.SQLUtil;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class MLBBoxScoreDataMapper extends BoxScoresDataMapper<MLBBoxScore, MLBBoxScoreValue, MLBBoxScoreType> {

    @Override
    protected BoxScoreValueDataMapper<MLBBoxScoreValue, MLBBoxScoreType> createBoxScoreValueDataMapper() {
        // Anonymous value mapper that ties stat values to MLBBoxScoreValue objects,
        // MLBBoxScoreType types and the MLB league.
        return new BoxScoreValueDataMapper<MLBBoxScoreValue, MLBBoxScoreType>() {
            @Override
            protected Class<MLBBoxScoreType> getBoxScoreTypeClass() {
                return MLBBoxScoreType.class;
            }

            @Override
            protected MLBBoxScoreValue createNewObject() {
                return new MLBBoxScoreValue();
            }

            @Override
            public League getLeague() {
                return League.MLB;
            }
        };
    }

    @Override
    protected MLBBoxScore findExistingObject(MLBBoxScore entity, AbstractDao<MLBBoxScore, Long> dao, Map<String, Map<String, Entity>> cache) {
        // A row is identified by match, player and player type together, so one player can hold a
        // separate row per type in the same match. Only the type is string-wrapped; the ids are
        // compared as they are.
        return dao.queryBuilder()
                .where(new WhereCondition.StringCondition("MATCH_ID=" + entity.getMatchId()),
                        new WhereCondition.StringCondition("PLAYER_ID=" + entity.getPlayerId()),
                        new WhereCondition.StringCondition("PLAYER_TYPE=" + SQLUtil.stringWrap(entity.getPlayerType())))
                .unique();
    }

    @Override
    protected MLBBoxScore fillDataBeforeFind(MLBBoxScore entity, Map<String, Object> map) {
        // Player type has to be set before the lookup, because findExistingObject filters on it.
        entity.setPlayerType(MapUtils.getString(map, "type"));
        return entity;
    }

    @Override
    protected MLBBoxScore fillData(MLBBoxScore entity, Map<String, Object> map) {
        entity.setSequence(MapUtils.getInt(map, "sequence"));
        entity.setPitches(MapUtils.getInt(map, "pitches"));
        entity.setName(MapUtils.getString(map, "name"));
        // A missing "starter" key reads as false.
        entity.setStarter(MapUtils.getBoolean(map, "starter", false));
        return entity;
    }

    @Override
    protected MLBBoxScore doMapEntity(DaoSession daoSession, Map<String, Object> map, BaseDataMapper.MapParentIdSetter<MLBBoxScore> parentIdSetter, Map<String, Map<String, Entity>> cache, Object id) {

        // The value mapper is a field reused across calls, so its category is overwritten here on
        // every mapping, before super runs.
        valueDataMapper.setCategory(MapUtils.getString(map, "type"));

        return super.doMapEntity(daoSession, map, parentIdSetter, cache, id);
    }

    @Override
    protected Class getMatchClass() {
        return MLBMatch.class;
    }

    @Override
    protected Property getMatchProperty() {
        return MLBBoxScoreDao.Properties.MatchId;
    }

    @Override
    public MLBBoxScore createNewObject() {
        return new MLBBoxScore();
    }

    @Override
    public League getLeague() {
        return League.MLB;
    }
}
