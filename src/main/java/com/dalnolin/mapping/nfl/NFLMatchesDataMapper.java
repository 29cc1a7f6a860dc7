/*
 * NFL binding of the match mapper. It finds stored matches by SportRadarId and fills the NFL
 * drive-state fields after the shared match fields. It also lists matches within a date-time range
 * and supplies a score mapper for NFLScore. The base mapper drives these hooks.
 */
package com.dalnolin.mapping.nfl;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.mapping.base.MatchesDataMapper;
import com.dalnolin.mapping.base.ScoreDataMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.NFLMatch;
import com.dalnolin.model.entities.NFLMatchDao;
import com.dalnolin.model.entities.NFLScore;
import com.dalnolin.model.property.League;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

public class NFLMatchesDataMapper extends MatchesDataMapper<NFLMatch> {

    @Override
    protected NFLMatch findExistingObject(NFLMatch newObject, AbstractDao<NFLMatch, Long> dao, Map<String,Map<String,Entity>> existingParentObjects) {
        // Lookup uses only SportRadarId. unique() returns null when no row has that id, and
        // greenDAO's unique() throws if two stored rows share it.
        return dao.queryBuilder()
                .where(NFLMatchDao.Properties.SportRadarId.eq(newObject.getSportRadarId()))
                .unique();
    }

    @Override
    protected NFLMatch createNewObject() {
        return new NFLMatch();
    }

    @Override
    public League getLeague() {
        return League.NFL;
    }

    @Override
    protected void fillMatch(DaoSession daoSession, NFLMatch match, Map<String, Object> data, Map<String,Map<String,Entity>> existingParentObjects) {
        // The shared fields are filled first, and then the NFL-specific ones are added on top of
        // them.
        super.fillMatch(daoSession, match, data, existingParentObjects);

        // When they are absent, down, yards and yfd get the passed default of null rather than
        // zero, while side gets the passed default of "".
        match.setDown(MapUtils.getInt(data,"down",null));
        match.setSide(MapUtils.getString(data,"side",""));
        match.setYards(MapUtils.getInt(data,"yards",null));
        match.setYfd(MapUtils.getInt(data,"yfd",null));
    }

    @Override
    protected List<NFLMatch> getTodayMatches(DaoSession daoSession, long from, long to) {
        // greenDAO's between maps to SQL BETWEEN, so matches exactly at from or to are included.
        return daoSession.getNFLMatchDao().queryBuilder()
                .where(NFLMatchDao.Properties.DateTime.between(from, to))
                .list();
    }

    @Override
    protected ScoreDataMapper<NFLScore> getScoreMapper() {
        // Each call creates a new anonymous score mapper, whose league follows this mapper's
        // league.
        return new ScoreDataMapper<NFLScore>() {
            @Override
            public NFLScore createNewObject() {
                return new NFLScore();
            }

            @Override
            public League getLeague() {
                return NFLMatchesDataMapper.this.getLeague();
            }
        };
    }
}
