/*
 * Upserts match rows keyed by their SportRadar id and fills them from server data, including child
 * score rows through a subclass-supplied score mapper. doMapEntity inserts a missing match before
 * filling it so its id exists when scores are attached, then updates it. deleteNotExists prunes
 * matches for a requested day that were not in the received list; subclasses define how a day's
 * matches are queried.
 */
package com.dalnolin.mapping.base;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.base.Score;
import com.dalnolin.model.converters.MatchStatusPropertyConverter;
import com.dalnolin.model.converters.MatchTypeConverter;
import com.dalnolin.model.entities.DaoSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public abstract class MatchesDataMapper<T extends Match> extends BaseFirebaseDataMapper<T> {

    private final MatchStatusPropertyConverter matchStatusPropertyConverter = new MatchStatusPropertyConverter();
    private final MatchTypeConverter matchTypeConverter = new MatchTypeConverter();

    @Override
    protected T doMapEntity(DaoSession daoSession, Map<String, Object> data, MapParentIdSetter<T> parentIdSetter, Map<String, Map<String, Entity>> cache, Object additionalData) {
        String sportRadarId = MapUtils.getString(data, "sportradar_id");
        T match = createNewObject();
        match.setSportRadarId(sportRadarId);
        // The DAO class comes from a throwaway new object; the lookup is done by the base
        // findExistingObject.
        T existingMatch = findExistingObject(match, (AbstractDao<T, Long>) daoSession.getDao(createNewObject().getClass()), cache);
        if (existingMatch == null) {
            // Inserting before fillMatch gives the match an id, which the score parent setter
            // copies onto each score.
            daoSession.insert(match);
            existingMatch = match;
        }
        fillMatch(daoSession, existingMatch, data, cache);
        daoSession.update(existingMatch);
        return existingMatch;
    }

    protected abstract ScoreDataMapper getScoreMapper();

    protected void fillMatch(final DaoSession daoSession, final T existingMatch, Map<String, Object> data, Map<String, Map<String, Entity>> cache) {
        // Team server ids are resolved to local ids through getTeamId with the shared cache.
        existingMatch.setAwayTeamId(getTeamId(MapUtils.getString(data, "away_team_id"), daoSession, cache));
        existingMatch.setHomeTeamId(getTeamId(MapUtils.getString(data, "home_team_id"), daoSession, cache));
        existingMatch.setSportRadarId(MapUtils.getString(data, "sportradar_id"));
        // Scores default to null when absent, unlike quarter below, which uses MapUtils' default.
        existingMatch.setHomeTeamGameScore(MapUtils.getInt(data, "home_team_game_score", null));
        existingMatch.setStatus(matchStatusPropertyConverter.convertToEntityProperty(MapUtils.getString(data, "status")));
        existingMatch.setBroadcastNetwork(MapUtils.getString(data, "broadcast_network"));
        existingMatch.setTime(MapUtils.getString(data, "time"));
        existingMatch.setBroadcastSatellite(MapUtils.getString(data, "broadcast_satellite"));
        existingMatch.setAwayTeamGameScore(MapUtils.getInt(data, "away_team_game_score", null));

        long newRelevantAt = MapUtils.getLong(data, "date_time");
        // Server time is in seconds and DateTime takes milliseconds, so 1500000000 becomes
        // 1500000000000.
        existingMatch.setDateTime(new DateTime(newRelevantAt * 1000));
        existingMatch.setQuarter(MapUtils.getInt(data, "quarter"));
        existingMatch.setType(matchTypeConverter.convertToEntityProperty(MapUtils.getString(data, "type")));

        // The parent setter reads the match id at call time, after the insert above has set it.
        getScoreMapper().mapList(daoSession, MapUtils.getList(data, "scores", Collections.<Map>emptyList()), false, new MapParentIdSetter<Score>() {
            @Override
            public Score setParentId(Score entity) {
                entity.setMatchId(existingMatch.getId());
                return entity;
            }
        }, null);
    }

    @Override
    public void deleteNotExists(DaoSession daoSession, ArrayList<T> receivedEntities, MapParentIdSetter<T> parentIdSetter, Map<String, Map<String, Entity>> objects, Object additionalData) {
        // Pruning only happens when the extra data is a LocalDate; any other value makes this a
        // no-op.
        if (additionalData instanceof LocalDate) {
            LocalDate requestedDate = (LocalDate) additionalData;
            // A null received list counts as empty, so every match of the requested day is
            // deleted.
            ArrayList<T> mEntities = receivedEntities == null ? new ArrayList<T>() : receivedEntities;
            HashSet<String> avalilableId = new HashSet<>();
            for (Match newEntity : mEntities) {
                avalilableId.add(newEntity.getSportRadarId());
            }
            // The range runs from the day's start to one millisecond before the next day's start
            // in Joda's default zone; on a 24-hour day that is start plus 86399999 ms.
            List<T> list = getTodayMatches(daoSession, requestedDate.toDateTimeAtStartOfDay().getMillis(), requestedDate.toDateTimeAtStartOfDay().plusDays(1).withTimeAtStartOfDay().minusMillis(1).getMillis());
            for (T existingObject : list) {
                // Matches are compared by SportRadar id, not by row id, so received entities need
                // not be saved yet.
                if (!avalilableId.contains(existingObject.getSportRadarId())) {
                    daoSession.delete(existingObject);
                }
            }
        }
    }

    protected abstract List<T> getTodayMatches(DaoSession daoSession, long startOfDay, long endOfDay);
}
