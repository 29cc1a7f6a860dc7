/*
 * Turns one raw MLB match map into a stored MLBMatch, adding baseball-only fields to the shared
 * match mapping. Matches are found by SportRadarId, so mapping the same game again updates its row
 * instead of adding one. fillMatch runs the base fill first, then sets counts and the inning half.
 * It reads the match id and passes it to the player and pitch mappers through parent-id setters,
 * while the venue is tied to the SportRadarId. The venue and score mappers are anonymous
 * subclasses whose league is taken from this mapper's getLeague.
 */
package com.dalnolin.mapping.mlb;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.mapping.base.MatchesDataMapper;
import com.dalnolin.mapping.base.ScoreDataMapper;
import com.dalnolin.mapping.base.VenueDataMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.model.entities.MLBMatchDao;
import com.dalnolin.model.entities.MLBMatchPlayer;
import com.dalnolin.model.entities.MLBScore;
import com.dalnolin.model.property.League;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;

public class MLBMatchesDataMapper extends MatchesDataMapper<MLBMatch> {

    /**
     * Child mappers are built once in the constructor and reused for every match this instance
     * maps.
     */
    private MLBMatchPlayerDataMapper matchPlayerDataMapper;
    private MLBPitchesDataMapper pitchesDataMapper;
    private VenueDataMapper venueDataMapper;

    public MLBMatchesDataMapper() {
        this.matchPlayerDataMapper = new MLBMatchPlayerDataMapper();
        this.pitchesDataMapper = new MLBPitchesDataMapper();
        // The venue mapper is anonymous so that it reports the outer mapper's league (MLB) rather
        // than declaring one of its own.
        this.venueDataMapper = new VenueDataMapper() {
            @Override
            public League getLeague() {
                return MLBMatchesDataMapper.this.getLeague();
            }
        };
    }

    @Override
    protected MLBMatch findExistingObject(MLBMatch object, AbstractDao<MLBMatch, Long> dao, Map<String, Map<String, Entity>> allSavedEntities){
        // The SportRadarId alone identifies a match; greenDAO's unique() gives null when no row
        // has it and throws if more than one row shares it.
        Query<MLBMatch> fastLookQuery = (Query<MLBMatch>) dao.queryBuilder().where(MLBMatchDao.Properties.SportRadarId.eq(object.getSportRadarId())).build();
        return fastLookQuery.unique();
    }

    @Override
    protected MLBMatch createNewObject() {
        return new MLBMatch();
    }

    /**
     * Maps the nested map stored under the given key as an MLBMatchPlayer and stamps it with the
     * match id; the false flag and null extra object are passed through unchanged.
     */
    private MLBMatchPlayer mapPlayer(DaoSession daoSession, Map<String, Object> data, Long id, String key, Map<String, Map<String, Entity>> allSavedEntities) {
        return matchPlayerDataMapper.mapEntity(daoSession, (Map) data.get(key), false, obj -> {
            obj.setMatchId(id);
            return obj;
        }, allSavedEntities, null);
    }

    @Override
    protected void fillMatch(DaoSession daoSession, MLBMatch match, Map<String, Object> data, Map<String, Map<String, Entity>> allSavedEntities) {
        // The shared match fields are filled before the MLB-specific ones below, so these setters
        // win if both touch the same field.
        super.fillMatch(daoSession, match, data, allSavedEntities);
        match.setAwayErrors(MapUtils.getInt(data, "a_errors"));
        match.setAwayHits(MapUtils.getInt(data, "a_hits"));
        match.setHomeErrors(MapUtils.getInt(data, "h_errors"));
        match.setHomeHits(MapUtils.getInt(data, "h_hits"));
        match.setBalls(MapUtils.getInt(data, "balls"));
        match.setBases(MapUtils.getString(data, "bases"));
        match.setStrikes(MapUtils.getInt(data, "strikes"));
        match.setOuts(MapUtils.getInt(data, "outs"));
        // Expand the short inning half codes "T" and "B"
        final String rawHalf = MapUtils.getString(data, "half");
        final String half;
        // Comparison ignores case, so "t" becomes "TOP" and "b" becomes "BOT", while any other
        // value such as "BOTTOM" is stored exactly as received.
        if (rawHalf.equalsIgnoreCase("T")) {
            half = "TOP";
        } else if (rawHalf.equalsIgnoreCase("B")) {
            half = "BOT";
        } else {
            half = rawHalf;
        }
        match.setHalf(half);
        // Captured once so every player and pitch mapped below points at the same match row, and
        // so the lambdas can use it.
        long matchId = match.getId();
        // Each player key is optional; when a key is absent its setter is not called and the
        // reference already on the match is left as it was.
        if (data.containsKey("pitcher")) {
            match.setPitcher(mapPlayer(daoSession, data, matchId, "pitcher", allSavedEntities));
        }
        if (data.containsKey("a_spitcher")) {
            match.setAwayStarterPitcher(mapPlayer(daoSession, data, matchId, "a_spitcher", allSavedEntities));
        }
        if (data.containsKey("h_spitcher")) {
            match.setHomeStarterPitcher(mapPlayer(daoSession, data, matchId, "h_spitcher", allSavedEntities));
        }
        if (data.containsKey("l_pitcher")) {
            match.setLoosePitcher(mapPlayer(daoSession, data, matchId, "l_pitcher", allSavedEntities));
        }
        if (data.containsKey("w_pitcher")) {
            match.setWinPitcher(mapPlayer(daoSession, data, matchId, "w_pitcher", allSavedEntities));
        }
        if (data.containsKey("batter")) {
            match.setBatter(mapPlayer(daoSession, data, matchId, "batter", allSavedEntities));
        }
        if (data.containsKey("s_pitcher")) {
            match.setSavedPitcher(mapPlayer(daoSession, data, matchId, "s_pitcher", allSavedEntities));
        }
        // A missing "pitches" key is not ignored: the else branch passes an empty list to
        // deleteNotExists, which removes every stored pitch of this match.
        if (data.containsKey("pitches")) {
            pitchesDataMapper.mapList(daoSession, MapUtils.getList(data, "pitches", new ArrayList<>()), false, obj -> {
                obj.setMatchId(matchId);
                return obj;
            }, null);
        } else {
            // The setter only supplies the match id that deleteNotExists uses to find the match's
            // stored pitches.
            pitchesDataMapper.deleteNotExists(daoSession, new ArrayList<>(), obj -> {
                obj.setMatchId(matchId);
                return obj;
            }, allSavedEntities, null);
        }
        // Unlike players and pitches, the venue is linked by the match's SportRadarId, not its row
        // id; with no "venue" key the current venue stays.
        if (data.containsKey("venue")) {
            match.setVenue(
                venueDataMapper.mapEntity(daoSession, (Map) data.get("venue"), false, obj -> {
                    obj.setMatchId(match.getSportRadarId());
                    return obj;
                }, allSavedEntities, null)
            );
        }
    }

    @Override
    protected List<MLBMatch> getTodayMatches(DaoSession session, long startTime, long endTime) {
        // greenDAO's between is inclusive, so matches whose DateTime equals startTime or endTime
        // are included.
        return session.getMLBMatchDao().queryBuilder().where(MLBMatchDao.Properties.DateTime.between(startTime, endTime)).list();
    }

    @Override
    protected ScoreDataMapper<MLBScore> getScoreMapper() {
        // A new anonymous score mapper is made on every call and reports the outer mapper's
        // league.
        return new ScoreDataMapper<MLBScore>() {
            @Override
            public League getLeague() {
                return MLBMatchesDataMapper.this.getLeague();
            }

            @Override
            public MLBScore createNewObject() {
                return new MLBScore();
            }
        };
    }

    @Override
    public League getLeague() {
        return League.MLB;
    }
}
