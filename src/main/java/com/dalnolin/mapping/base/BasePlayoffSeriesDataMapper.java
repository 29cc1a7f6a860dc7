/*
 * Maps one playoff series from a server map onto a series entity matched by its SportRadar id,
 * inserting it when no row matches. It sets date, teams, records and round. It then maps the
 * nested "games" list through the game mapper, whose parent setter gives each game this series'
 * id, and finally writes the series with `update`.
 */
package com.dalnolin.mapping.base;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.PlayoffSeriesEntity;
import com.dalnolin.model.base.SeriesGameEntity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.util.SQLUtil;

import java.util.Collections;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;
import org.joda.time.DateTime;

public abstract class BasePlayoffSeriesDataMapper<P extends PlayoffSeriesEntity, G extends SeriesGameEntity> extends BaseFirebaseDataMapper<P> {

    private BasePlayoffSeriesGameDataMapper<G> gameDataMapper;

    public BasePlayoffSeriesDataMapper() {
        // The game mapper is obtained from the subclass once and reused for every series this
        // mapper handles.
        gameDataMapper = createGameMapper();
    }

    protected abstract BasePlayoffSeriesGameDataMapper<G> createGameMapper();

    @Override
    protected P findExistingObject(P newItem, AbstractDao<P, Long> dao, Map<String, Map<String, Entity>> cacheIdsMap) {
        return dao.queryBuilder().where(new WhereCondition.StringCondition("SPORT_RADAR_ID=" + SQLUtil.stringWrap(newItem.getSportRadarId()))).unique();
    }

    @Override
    protected P doMapEntity(DaoSession session, Map<String, Object> input, MapParentIdSetter<P> parentIdSetter, Map<String, Map<String, Entity>> cacheIdsMap, Object extraObject) {
        String id = MapUtils.getString(input, "id");
        PlayoffSeriesEntity dbEntity = createNewObject();
        dbEntity.setSportRadarId(id);

        PlayoffSeriesEntity result;
        PlayoffSeriesEntity existingResult = findExistingObject((P) dbEntity, (AbstractDao<P, Long>) session.getDao(dbEntity.getClass()), cacheIdsMap);

        // A new series is inserted before the games are mapped, so `getId()` is set when the
        // games' parent setter reads it.
        if (existingResult == null) {
            session.insert(dbEntity);
            result = dbEntity;
        } else {
            result = existingResult;
        }

        // `date_time` is in seconds and is scaled to milliseconds, e.g. 1500 becomes 1500000; a
        // missing value gives 0, the epoch.
        result.setDateTime(new DateTime(MapUtils.getLong(input, "date_time")*1000));
        result.setFirstTeamId(getTeamId(MapUtils.getString(input, "first_team_id"), session, cacheIdsMap));
        result.setFirstTeamRecord(MapUtils.getInt(input, "first_team_record"));
        result.setSecondTeamId(getTeamId(MapUtils.getString(input, "second_team_id"), session, cacheIdsMap));
        result.setSecondTeamRecord(MapUtils.getInt(input, "second_team_record"));
        result.setRound(MapUtils.getInt(input, "round"));


        PlayoffSeriesEntity seriesEntity = result;
        // Runs without a transaction of its own. Since `mapList` loads cache data only for
        // transactional runs, each game's team ids are looked up in the database. A missing
        // "games" key maps an empty list.
        gameDataMapper.mapList(session, MapUtils.getList(input, "games", Collections.emptyList()), false, new MapParentIdSetter<G>() {
            @Override
            public G setParentId(G object) {
                object.setSeriesId(seriesEntity.getId());
                return object;
            }
        }, null);

        session.update(result);
        return (P) result;
    }
}
