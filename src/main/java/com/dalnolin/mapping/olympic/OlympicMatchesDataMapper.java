/*
 * Maps match data into OlympicMatch entities for the Olympic league. The MatchesDataMapper flow
 * supplies the core mapping, and this class adds the duplicate lookup, the day-range query and a
 * score mapper. Existing matches are matched on their SportRadarId rather than the local key.
 */
package com.dalnolin.mapping.olympic;

import com.dalnolin.mapping.base.MatchesDataMapper;
import com.dalnolin.mapping.base.ScoreDataMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.OlympicMatch;
import com.dalnolin.model.entities.OlympicMatchDao;
import com.dalnolin.model.entities.OlympicScore;
import com.dalnolin.model.property.League;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

public class OlympicMatchesDataMapper extends MatchesDataMapper<OlympicMatch> {
    @Override
    protected OlympicMatch findExistingObject(OlympicMatch entity, AbstractDao<OlympicMatch, Long> dao, Map<String, Map<String, Entity>> cachedObjects) {
        // greenDAO's unique() returns null when no row has this SportRadarId, which leads to a new
        // match. It throws if more than one row matches.
        return dao.queryBuilder().where(OlympicMatchDao.Properties.SportRadarId.eq(entity.getSportRadarId())).unique();
    }

    @Override
    protected OlympicMatch createNewObject() {
        return new OlympicMatch();
    }

    @Override
    protected void fillMatch(DaoSession daoSession, OlympicMatch entity, Map<String, Object> data, Map<String, Map<String, Entity>> cachedObjects) {
        // Adds nothing beyond the superclass, so Olympic matches get only the common match fields.
        super.fillMatch(daoSession, entity, data, cachedObjects);
    }

    @Override
    protected List<OlympicMatch> getTodayMatches(DaoSession session, long beginningOfDay, long endOfDay) {
        // SQL BETWEEN includes both ends. A match stamped exactly at endOfDay therefore counts as
        // today.
        return session.getOlympicMatchDao().queryBuilder().where(OlympicMatchDao.Properties.DateTime.between(beginningOfDay, endOfDay)).list();
    }

    @Override
    public League getLeague() {
        return League.OLYMPIC;
    }

    @Override
    protected ScoreDataMapper<OlympicScore> getScoreMapper() {
        // A new score mapper is built on every call. It reports the outer mapper's league so
        // scores share the match's league.
        return new ScoreDataMapper<OlympicScore>() {
            @Override
            public OlympicScore createNewObject() {
                return new OlympicScore();
            }

            @Override
            public League getLeague() {
                return OlympicMatchesDataMapper.this.getLeague();
            }
        };
    }
}
