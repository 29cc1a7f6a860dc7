/*
 * Upserts a match-up row holding home and away values for one match and one match-up type, keyed
 * by match id and type. doMapEntity skips entries where both values are zero or the parent setter
 * leaves the match id at 0, then reuses any stored row, recomputes its rating from the type and
 * saves it.
 */
package com.dalnolin.mapping.base;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.MatchUp;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.SQLUtil;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class MatchUpDataMapper<T extends MatchUp> extends BaseFirebaseDataMapper<T> {

    @Override
    protected T doMapEntity(DaoSession daoSession, Map<String, Object> map, MapParentIdSetter<T> parentIdSetter, Map<String, Map<String, Entity>> cache, Object object) {
        T matchUp = createNewObject();

        Float away_team_value = MapUtils.getFloat(map, "away_team_value");
        Float home_team_value = MapUtils.getFloat(map, "home_team_value");
        // Both values being zero marks an empty match-up, which is not stored and yields null.
        if (away_team_value == 0 && home_team_value == 0)
            return null;
        matchUp.setType(MapUtils.getString(map, "type"));
        parentIdSetter.setParentId(matchUp);
        // A match id of 0 means the parent setter gave no match, so nothing is saved.
        if (matchUp.getMatchId() == 0)
            return null;
        T checkedMatchUp = findExistingObject(matchUp, (AbstractDao<T, Long>) daoSession.getDao(matchUp.getClass()), cache);
        T resultMatchUp = checkedMatchUp == null ? matchUp : checkedMatchUp;

        // The rating is recomputed from the type on every pass, so stored rows follow any change
        // in the rating rule.
        resultMatchUp.setRating(DalnolinUtils.getMatchUpRating(resultMatchUp.getType()));
        resultMatchUp.setHomeTeamValue(home_team_value);
        resultMatchUp.setAwayTeamValue(away_team_value);

        if (resultMatchUp.getId() == null) {
            daoSession.insert(resultMatchUp);
        } else
            daoSession.update(resultMatchUp);
        return resultMatchUp;
    }

    @Override
    protected T findExistingObject(T object, AbstractDao<T, Long> dao, Map<String, Map<String, Entity>> objects) {
        // The match id is concatenated into the SQL while the type string is bound as a parameter.
        T existingObject = (T) dao.queryBuilder()
                .where(new WhereCondition.StringCondition("MATCH_ID=" + object.getMatchId()), new WhereCondition.StringCondition("TYPE=?", object.getType()))
                .unique();
        return existingObject;
    }

    @Override
    protected abstract T createNewObject();
}
