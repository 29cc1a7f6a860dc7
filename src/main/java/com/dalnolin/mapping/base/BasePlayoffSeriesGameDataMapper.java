/*
 * Maps one game of a playoff series onto a game entity matched by SportRadar id, inserting a new
 * row when none matches. The parent setter links it to its series before points, date and teams
 * are copied and the row is updated.
 */
package com.dalnolin.mapping.base;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.SeriesGameEntity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.util.SQLUtil;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;
import org.joda.time.DateTime;

public abstract class BasePlayoffSeriesGameDataMapper<P extends SeriesGameEntity> extends BaseFirebaseDataMapper<P> {

    @Override
    protected P findExistingObject(P newItem, AbstractDao<P, Long> dao, Map<String, Map<String, Entity>> cacheIdsMap) {
        return dao.queryBuilder().where(new WhereCondition.StringCondition("SPORT_RADAR_ID=" + SQLUtil.stringWrap(newItem.getSportRadarId()))).unique();
    }


    protected P doMapEntity(DaoSession session, Map<String, Object> input, MapParentIdSetter<P> parentIdSetter, Map<String, Map<String, Entity>> cacheIdsMap, Object extraObject) {
        String id = MapUtils.getString(input, "id");
        SeriesGameEntity dbEntity = createNewObject();
        dbEntity.setSportRadarId(id);

        SeriesGameEntity result;
        SeriesGameEntity existingResult = findExistingObject((P) dbEntity, (AbstractDao<P, Long>) session.getDao(dbEntity.getClass()), cacheIdsMap);

        if (existingResult == null) {
            session.insert(dbEntity);
            result = dbEntity;
        } else {
            result = existingResult;
        }
        // `parentIdSetter` must not be null here; the series mapper always passes one through
        // `mapList`.
        parentIdSetter.setParentId((P) result);

        // The null default leaves points null when absent or unparsable, instead of storing 0.
        result.setAwayPoints(MapUtils.getInt(input, "away_points", null));
        result.setHomePoints(MapUtils.getInt(input, "home_points", null));
        result.setDateTime(new DateTime(MapUtils.getLong(input, "date_time") * 1000));
        // Team ids come from the "away_team" and "home_team" keys and are resolved through the
        // team cache or database; an unknown team leaves null.
        result.setAwayTeamId(getTeamId(MapUtils.getString(input, "away_team"), session, cacheIdsMap));
        result.setHomeTeamId(getTeamId(MapUtils.getString(input, "home_team"), session, cacheIdsMap));

        session.update(result);
        return (P) result;
    }
}
