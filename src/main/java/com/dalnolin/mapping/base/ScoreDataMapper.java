/*
 * Builds or refreshes one quarter's score row for a match from a key/value map and saves it.
 * doMapEntity fills the match id through the parent id setter and the quarter from the map.
 * findExistingObject then looks for a row with that match id and quarter. If one is found, the
 * team values are written onto the stored row, which is updated rather than inserted.
 */
package com.dalnolin.mapping.base;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.Score;
import com.dalnolin.model.entities.DaoSession;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class ScoreDataMapper<T extends Score> extends BaseFirebaseDataMapper<T> {
    @Override
    protected T doMapEntity(DaoSession daoSession, Map<String, Object> map, BaseDataMapper.MapParentIdSetter<T> parentIdSetter, Map<String, Map<String, Entity>> cache, Object id) {
        T entity = parentIdSetter.setParentId(this.createNewObject());

        entity.setQuarter(MapUtils.getInt(map, "quarter"));

        // Match id and quarter must both be set before this lookup, because the query filters on
        // exactly those two columns.
        T exist = this.findExistingObject(entity, (AbstractDao<T, Long>) daoSession.getDao(entity.getClass()), cache);
        if (exist != null) {
            entity = exist;
        }

        // The text "-" or "" becomes -1, and for the home side only, "x" in any case becomes -2.
        // Any other text leaves the value as it was. A null string falls back to reading the same
        // key as a number.
        String home=MapUtils.getString(map, "home_team_value");
        if(home!=null) {
            if (home.equalsIgnoreCase("x")) {
                entity.setHomeTeamValue(-2);
            }
            if(home.equals("-") || home.equals("")){
                entity.setHomeTeamValue(-1);
            }
        }else{
            entity.setHomeTeamValue(MapUtils.getInt(map, "home_team_value"));
        }

        String away=MapUtils.getString(map, "away_team_value");
        if(away!=null){
            if(away.equals("-") || away.equals("")){
                entity.setAwayTeamValue(-1);
            }
        }else{
            entity.setAwayTeamValue(MapUtils.getInt(map, "away_team_value"));
        }

        if (entity.getId() == null) {
            daoSession.insert(entity);
        } else {
            daoSession.update(entity);
        }
        return entity;
    }

    @Override
    protected T findExistingObject(T entity, AbstractDao<T, Long> dao, Map<String, Map<String, Entity>> cache) {
        return dao.queryBuilder()
                .where(new WhereCondition.StringCondition("MATCH_ID=" + entity.getMatchId()),
                        new WhereCondition.StringCondition("QUARTER=" + entity.getQuarter()))
                .unique();
    }
}
