/*
 * Maps calendar entries into rows keyed by sportradar id. Each entry is found by that id, filled
 * with its time and teams, then inserted or updated. After a sync, deleteNotExists removes rows
 * that are missing from the new list.
 */
package com.dalnolin.mapping.base;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Calendar;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.util.SQLUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;
import org.joda.time.DateTime;

/**
 * Matches data mapper.
 */
public abstract class CalendarDataMapper<T extends Calendar> extends BaseFirebaseDataMapper<T> {

    /**
     * Matches on the sportradar id alone and ignores the cache; stringWrap quotes the id for the
     * SQL.
     */
    @Override
    protected T findExistingObject(T newItem, AbstractDao<T, Long> dao, Map<String, Map<String, Entity>> cache) {
        return dao.queryBuilder().where(
                new WhereCondition.StringCondition("SPORT_RADAR_ID=" + SQLUtil.stringWrap(newItem.getSportRadarId()))
        ).unique();
    }

    @Override
    protected T doMapEntity(DaoSession session, Map<String, Object> jsonEntity, MapParentIdSetter<T> mapParentIdSetter, Map<String, Map<String, Entity>> cache, Object addInitData) {
        // Only sportradar_id is set before the lookup, so a stored match is found and then
        // overwritten field by field.
        Calendar calendar = createNewObject();
        calendar.setSportRadarId(MapUtils.getString(jsonEntity, "sportradar_id"));

        T existing = findExistingObject((T) calendar, (AbstractDao<T, Long>) session.getDao(calendar.getClass()), cache);
        if (existing != null) {
            calendar = existing;
        }

        fillData(session, mapParentIdSetter, jsonEntity, cache, (T) calendar);

        if (calendar.getId() == null) {
            session.insert(calendar);
        } else {
            session.update(calendar);
        }

        //noinspection unchecked
        return (T) calendar;
    }

    protected void fillData(DaoSession session, MapParentIdSetter<T> mapParentIdSetter, Map<String, Object> jsonEntity,
                            Map<String, Map<String, Entity>> cache, T calendar) {
        // "date_time" holds seconds; 1600000000 becomes 1600000000000 ms.
        final long date = MapUtils.getLong(jsonEntity, "date_time");
        calendar.setDateTime(new DateTime(date * 1000));

        calendar.setAwayTeamId(getTeamId(MapUtils.getString(jsonEntity, "away_team_id"), session, cache));
        calendar.setHomeTeamId(getTeamId(MapUtils.getString(jsonEntity, "home_team_id"), session, cache));
    }

    /**
     * Left empty so stored rows keep their ids and are updated in place; stale ones are pruned by
     * deleteNotExists.
     */
    @Override
    protected void deleteBeforeInserts(DaoSession session) {

    }

    @Override
    public void deleteNotExists(DaoSession session, ArrayList<T> newMatches, MapParentIdSetter<T> mapParentIdSetter,
                                Map<String, Map<String, Entity>> cache, Object addInitData) {
        // A null list clears every row of this calendar type.
        if (newMatches == null) {
            session.getDao(createNewObject().getClass()).deleteAll();
            return;
        }

        List<Calendar> oldMatches = (List<Calendar>) session.getDao(createNewObject().getClass()).loadAll();
        // Stored rows whose sportradar id is not in this set are deleted.
        Set<String> newMatchIds = new HashSet<>();
        for (T match : newMatches) {
            newMatchIds.add(match.getSportRadarId());
        }

        for (Calendar day : oldMatches) {
            if (!newMatchIds.contains(day.getSportRadarId())) {
                session.delete(day);
            }
        }
    }
}
