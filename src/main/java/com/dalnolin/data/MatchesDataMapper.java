/*
 * Maps server match maps onto Match rows keyed by "sportradar_id". doMapEntity finds or inserts
 * the row, and fillMatch fills the scalar fields and the nested scores. The home and away teams
 * are then linked, either from the parent lookup map or by server id queries, and one dao.update
 * writes everything. Stored matches absent from a batch are kept.
 */
package com.dalnolin.data;

import android.text.TextUtils;

import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.Match;
import com.dalnolin.model.dao.MatchDao;
import com.dalnolin.model.dao.Score;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.dao.TeamDao;
import com.dalnolin.model.property.MatchStatusPropertyConverter;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.joda.time.DateTime;

public class MatchesDataMapper extends DataMapper<Match> {

    private static final String TAG = "MatchesDataMapper";

    private ScoreDataMapper scoreMapper = new ScoreDataMapper();
    private MatchStatusPropertyConverter matchStatusPropertyConverter = new MatchStatusPropertyConverter();

    @Override
    protected Match doMapEntity(DaoSession session, Map<String, Object> data, boolean[] inserted, final MapListener<Match> mapListener, final Map parentList) {

        String sportRadarId = MapUtils.getString(data, "sportradar_id");
        MatchDao dao = session.getMatchDao();
        Match match = new Match();
        match.setSportRadarId(sportRadarId);
        // findOrCreate runs before fillMatch so the row exists when its scores are mapped against
        // match.getId().
        final Match savedMatch = findOrCreate(match, dao, inserted, mapListener);

        fillMatch(session, savedMatch, data);
        // parentList is keyed by team server ids. A team missing from the map leaves that side's
        // team id unchanged, because this branch has no database fallback.
        if (parentList != null) {
            Team awayTeam = ((Team) parentList.get(MapUtils.getString(data, "away_team_id")));
            if (awayTeam != null) {
                savedMatch.setAwayTeamId(awayTeam.getId());
            }
            Team homeTeam = ((Team) parentList.get(MapUtils.getString(data, "home_team_id")));
            if (homeTeam != null) {
                savedMatch.setHomeTeamId(homeTeam.getId());
            }
        } else {
            fillTeams(session, savedMatch, data);

        }
        dao.update(savedMatch);

        return savedMatch;
    }

    @Override
    protected void deleteNotExists(DaoSession session, ArrayList<Match> result, MapListener<Match> mapListener) {
        // matches are not deleted
    }

    @Override
    protected Match findExistingObject(Match mappedObject, AbstractDao<Match, Long> dao) {
        return (Match) dao.queryBuilder().where(MatchDao.Properties.SportRadarId.eq(mappedObject.getSportRadarId())).unique();
    }

    /**
     * Copies the scalar fields from data, then maps the "scores" list through ScoreDataMapper
     * inside the caller's transaction. Each score's parent id is this match's id.
     */
    private void fillMatch(DaoSession session, final Match match, final Map<String, Object> data) {
        match.setSportRadarId(MapUtils.getString(data, "sportradar_id"));
        match.setHomeTeamGameScore(MapUtils.getInt(data, "home_team_game_score"));
        match.setStatus(matchStatusPropertyConverter.convertToEntityProperty(MapUtils.getString(data, "status")));
        match.setBroadcastNetwork(MapUtils.getString(data, "broadcast_network"));
        match.setVenueCoverUrl(MapUtils.getString(data, "venue_cover_url"));
        match.setTime(MapUtils.getString(data, "time"));
        match.setBroadcastSatellite(MapUtils.getString(data, "broadcast_satellite"));
        match.setAwayTeamGameScore(MapUtils.getInt(data, "away_team_game_score"));
        // date_time is seconds since the epoch, so 1000 seconds becomes 1,000,000 ms for Joda.
        long utcDateTime = MapUtils.getLong(data, "date_time");
        DateTime dateTime = new DateTime(utcDateTime * 1000);
        match.setDateTime(dateTime);
        match.setQuarter(MapUtils.getInt(data, "quarter"));
        //fill scores

        scoreMapper.mapList(session, MapUtils.getList(data, "scores", Collections.<Map<String, Object>>emptyList()), false, new SimpleMapListener<Score>() {

            @Override
            public Long getParentId() {
                return match.getId();
            }
        }, null);

        // The scores were written through another mapper, so the match's cached score list is
        // reset and reloads on next access.
        match.resetScoreList();
    }

    /**
     * Resolves each team with one query by server id. An empty id or an unknown team leaves that
     * side unchanged.
     */
    private void fillTeams(DaoSession session, Match match, Map<String, Object> data) {
        String awayTeamId = MapUtils.getString(data, "away_team_id");
        if (!TextUtils.isEmpty(awayTeamId)) {
            Team awayTeam = (Team) session.getTeamDao().queryBuilder().where(TeamDao.Properties.ServerId.eq(awayTeamId)).unique();
            if (awayTeam != null) {
                match.setAwayTeam(awayTeam);
            }
        }
        String homeTeamId = MapUtils.getString(data, "home_team_id");
        if (!TextUtils.isEmpty(homeTeamId)) {
            Team homeTeam = (Team) session.getTeamDao().queryBuilder().where(TeamDao.Properties.ServerId.eq(homeTeamId)).unique();
            if (homeTeam != null) {
                match.setHomeTeam(homeTeam);
            }
        }
    }
}
