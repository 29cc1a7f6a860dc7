/*
 * Turns one raw score map into a stored Score row for the parent match given by the listener,
 * keyed by match id plus quarter. doMapEntity builds a Score holding only those two key values and
 * lets findOrCreate resolve it through the ScoreDao. It then copies both team values onto the
 * result and saves it.
 */
package com.dalnolin.data;

import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.Score;
import com.dalnolin.model.dao.ScoreDao;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.Map;

public class ScoreDataMapper extends DataMapper<Score> {

    @Override
    protected Score doMapEntity(DaoSession session, Map<String, Object> map, boolean[] contains,
                                MapListener<Score> listener) {
        Score score = new Score();
        // The match id comes from the listener, not from the map, so the same quarter number under
        // two matches gives two separate rows.
        score.setMatchId(listener.getParentId());
        score.setQuarter(MapUtils.getInt(map, "quarter"));
        Score existed = findOrCreate(score, session.getScoreDao(), contains, listener);
        existed.setHomeTeamValue(MapUtils.getInt(map, "home_team_value"));
        existed.setAwayTeamValue(MapUtils.getInt(map, "away_team_value"));
        existed.update();
        return existed;
    }

    @Override
    protected Score doMapEntity(DaoSession session, Map<String, Object> map, boolean[] contains,
                                MapListener<Score> listener, Map parentList) {
        return null;
    }

    @Override
    protected void deleteNotExists(DaoSession session, ArrayList<Score> items,
                                   MapListener<Score> listener) {

    }

    @Override
    protected Score findExistingObject(Score mappedObject, AbstractDao<Score, Long> dao) {
        // unique() yields null when no row has this match id and quarter.
        return dao.queryBuilder()
                .where(ScoreDao.Properties.MatchId.eq(mappedObject.getMatchId()),
                        ScoreDao.Properties.Quarter.eq(mappedObject.getQuarter()))
                .unique();
    }
}
