/*
 * Stores match-up comparisons of home and away values, keyed by match id and type. DataMapper
 * reaches the four-argument doMapEntity when no parent lookup map is given. The five-argument form
 * returns null, so calls with a parent map store nothing.
 */
package com.dalnolin.data;

import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.MatchUp;
import com.dalnolin.model.dao.MatchUpDao;
import com.dalnolin.util.DalnolinUtils;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.Map;

public class MatchUpDataMapper extends DataMapper<MatchUp> {

    @Override
    protected MatchUp doMapEntity(DaoSession session, Map<String, Object> data, final boolean[] inserted, final MapListener<MatchUp> mapListener) {
        MatchUp matchUp = new MatchUp();

        Float awayValue = MapUtils.getFloat(data, "away_team_value");
        Float homeValue = MapUtils.getFloat(data, "home_team_value");

        // An entry whose two values are both zero is skipped by returning null, and mapList leaves
        // it out of its result.
        if (awayValue == 0 && homeValue == 0) {
            return null;
        }

        matchUp.setType(MapUtils.getString(data, "type"));

        if (mapListener != null) {
            matchUp.setMatchId(mapListener.getParentId());
        }

        // Values and the type-based rating are set after findOrCreate, so an existing row is
        // refreshed in place and then written with update().
        MatchUp result = findOrCreate(matchUp, session.getMatchUpDao(), inserted, mapListener);
        result.setRating(DalnolinUtils.getMatchUpRating(result.getType()));
        result.setHomeTeamValue(homeValue);
        result.setAwayTeamValue(awayValue);
        result.update();
        return result;
    }

    @Override
    protected MatchUp doMapEntity(DaoSession session, Map<String, Object> data, boolean[] inserted, MapListener<MatchUp> mapListener, Map parentList) {
        return null;
    }

    @Override
    protected void deleteNotExists(DaoSession session, ArrayList<MatchUp> result, MapListener<MatchUp> mapListener) {

    }

    @Override
    protected MatchUp findExistingObject(MatchUp mappedObject, AbstractDao<MatchUp, Long> dao) {
        return dao.queryBuilder().where(MatchUpDao.Properties.MatchId.eq(mappedObject.getMatchId()), MatchUpDao.Properties.Type.eq(mappedObject.getType())).unique();
    }
}
