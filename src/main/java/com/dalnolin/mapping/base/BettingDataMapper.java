/*
 * Maps the betting lines for one match onto a single `Betting` row per match id, updating that row
 * when it exists and inserting it otherwise.
 */
package com.dalnolin.mapping.base;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.converters.DateTimePropertyConverter;
import com.dalnolin.model.entities.Betting;
import com.dalnolin.model.entities.DaoSession;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class BettingDataMapper extends BaseFirebaseDataMapper<Betting> {

    @Override
    protected Betting findExistingObject(Betting newItem, AbstractDao<Betting, Long> dao, Map<String, Map<String, Entity>> cacheIdsMap) {
        return dao.queryBuilder().where(new WhereCondition.StringCondition("MATCH_ID=" + newItem.getMatchId())).unique();
    }

    @Override
    protected Betting doMapEntity(DaoSession session, Map<String, Object> input, MapParentIdSetter<Betting> parentIdSetter, Map<String, Map<String, Entity>> cacheIdsMap, Object extraObject) {
        Betting dbEntity = createNewObject();
        // The parent setter runs before the lookup, which matches rows on the entity's match id; a
        // null setter fails here.
        parentIdSetter.setParentId(dbEntity);

        Betting result;
        Betting existingResult = findExistingObject(dbEntity, session.getBettingDao(), cacheIdsMap);
        // Unlike the playoff mappers, a new entity is not inserted here; insert or update is
        // chosen at the end by whether the entity has an id.
        if (existingResult == null) {
            result = dbEntity;
        } else {
            result = existingResult;
        }

        // Absent or unparsable odds become NaN rather than 0, so a missing line stays distinct
        // from a zero one.
        result.setAwayMl(MapUtils.getDouble(input, "away_ml", Double.NaN));
        result.setHomeMl(MapUtils.getDouble(input, "home_ml", Double.NaN));
        result.setAwaySpread(MapUtils.getDouble(input, "away_points", Double.NaN));
        result.setHomeSpread(MapUtils.getDouble(input, "home_points", Double.NaN));
        result.setTotal(MapUtils.getDouble(input, "total_points", Double.NaN));
        // Team ids are stored as the raw input strings, not resolved through `getTeamId`.
        result.setHomeTeamId(MapUtils.getString(input, "home_team_id"));
        result.setAwayTeamId(MapUtils.getString(input, "away_team_id"));
        // The raw `date_time` value goes to the converter as it is, without the
        // seconds-to-milliseconds scaling the playoff mappers apply.
        result.setDateTime(new DateTimePropertyConverter().convertToEntityProperty(MapUtils.getLong(input, "date_time")));

        if (result.getId() == null) {
            session.insert(result);
        } else {
            session.update(result);
        }

        return result;
    }

}
