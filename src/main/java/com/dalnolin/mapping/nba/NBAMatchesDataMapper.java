/*
 * Maps raw NBA match data into NBAMatch rows through the shared match mapper. Each match is found
 * by its SportRadarId, so mapping a game again updates its row instead of adding one. A DateTime
 * range query gives the base class the matches of a time window. Scores are mapped by an anonymous
 * ScoreDataMapper that builds NBAScore objects.
 */
package com.dalnolin.mapping.nba;

import com.dalnolin.mapping.base.MatchesDataMapper;
import com.dalnolin.mapping.base.ScoreDataMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.NBAMatch;
import com.dalnolin.model.entities.NBAMatchDao;
import com.dalnolin.model.entities.NBAScore;
import com.dalnolin.model.property.League;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;

public class NBAMatchesDataMapper extends MatchesDataMapper<NBAMatch> {

    @Override
    protected NBAMatch findExistingObject(NBAMatch object, AbstractDao<NBAMatch, Long> dao, Map<String, Map<String, Entity>> allSavedEntities) {
        // greenDAO's unique() gives null when no stored match has this SportRadarId and throws if
        // more than one does.
        Query<NBAMatch> fastLookQuery = (Query<NBAMatch>) dao.queryBuilder().where(NBAMatchDao.Properties.SportRadarId.eq(object.getSportRadarId())).build();
        return fastLookQuery.unique();
    }

    @Override
    protected NBAMatch createNewObject() {
        return new NBAMatch();
    }

    @Override
    public League getLeague() {
        return League.NBA;
    }

    @Override
    protected List<NBAMatch> getTodayMatches(DaoSession session, long startTime, long endTime) {
        // The range is inclusive at both ends, as greenDAO's between is.
        return session.getNBAMatchDao().queryBuilder().where(NBAMatchDao.Properties.DateTime.between(startTime, endTime)).list();
    }

    @Override
    protected ScoreDataMapper<NBAScore> getScoreMapper() {
        // A new score mapper is made on each call; unlike the MLB one, it hard-codes NBA as its
        // league instead of asking the outer mapper.
        return new ScoreDataMapper<NBAScore>() {
            @Override
            public NBAScore createNewObject() {
                return new NBAScore();
            }

            @Override
            public League getLeague() {
                return League.NBA;
            }
        };
    }
}
