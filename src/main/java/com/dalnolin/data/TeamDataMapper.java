/*
 * Maps a raw team map onto a Team row found by its sportradar_id value, then fills that row and
 * updates it. doMapEntity builds a Team holding only the server id, and findOrCreate resolves it
 * against the TeamDao. fillTeam then copies standings, colors, conference data and asset paths,
 * and the DAO update writes the row back. The following flag is read from the UserInfo singleton,
 * so teams are only marked once a follow set has been stored there.
 */
package com.dalnolin.data;

import com.dalnolin.model.UserInfo;
import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.dao.TeamDao;
import com.dalnolin.model.property.ConferencePropertyConverter;
import com.dalnolin.model.property.TeamTypePropertyConverter;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class TeamDataMapper extends DataMapper<Team> {

    /**
     * One converter is reused for every team, unlike the team type converter, which fillTeam
     * creates anew on each call.
     */
    private ConferencePropertyConverter conferencePropertyConverter = new ConferencePropertyConverter();

    @Override
    protected Team doMapEntity(DaoSession session, Map<String, Object> rawTeam,
                               boolean[] contains, MapListener<Team> listener, Map parentList) {
        String serverId = MapUtils.getString(rawTeam, "sportradar_id");
        TeamDao teamDao = session.getTeamDao();
        Team team = new Team();
        team.setServerId(serverId);
        Team existed = findOrCreate(team, session.getTeamDao(), contains, listener);
        fillTeam(existed, rawTeam);
        teamDao.update(existed);
        return existed;
    }

    @Override
    protected void deleteNotExists(DaoSession session, ArrayList<Team> items,
                                   MapListener<Team> listener) {

    }

    @Override
    protected Team findExistingObject(Team mappedObject, AbstractDao<Team, Long> dao) {
        // The lookup key is the server id alone; unique() gives null when no row matches.
        return dao.queryBuilder().where(TeamDao.Properties.ServerId.eq(mappedObject.getServerId())).
                unique();
    }



    private void fillTeam(Team team, Map<String, Object> rawTeam) {
        String teamName = MapUtils.getString(rawTeam, "name", "");
        teamName = teamName.toLowerCase().replaceAll(" ", "_");
        team.setAlias(MapUtils.getString(rawTeam, "alias"));

        team.setHomeTeamColor(MapUtils.getColor(rawTeam, "home_team_color"));
        team.setAwayUniformUrl("assets://teams/" + teamName + "_away.png");
        team.setLoses(MapUtils.getInt(rawTeam, "loses"));
        team.setMarket(MapUtils.getString(rawTeam, "market"));
        team.setDivision(MapUtils.getString(rawTeam, "division"));
        team.setName(MapUtils.getString(rawTeam, "name"));
        team.setHomeUniformUrl("assets://teams/" + teamName + "_home.png");
        team.setAwayTeamColor(MapUtils.getColor(rawTeam, "away_team_color"));
        team.setServerId(MapUtils.getString(rawTeam, "sportradar_id"));
        team.setConference(conferencePropertyConverter.convertToEntityProperty(MapUtils.
                getString(rawTeam, "conference")));
        team.setTeamColor(MapUtils.getColor(rawTeam, "team_color"));
        team.setLogoUrl("assets://teams/" + teamName + ".png");
        team.setWins(MapUtils.getInt(rawTeam, "wins"));
        team.setConferenceGb(MapUtils.getFloat(rawTeam, "conference_gb"));
        team.setConferenceRank(MapUtils.getInt(rawTeam, "conference_rank"));
        team.setDivisionGb(MapUtils.getFloat(rawTeam, "division_gb"));
        team.setDivisionRank(MapUtils.getInt(rawTeam, "division_rank"));
        team.setLeagueGb(MapUtils.getFloat(rawTeam, "league_gb"));
        team.setWinPercentage(MapUtils.getFloat(rawTeam, "win_percentage"));
        team.setStreak(MapUtils.getString(rawTeam, "streak"));
        team.setType(new TeamTypePropertyConverter()
                .convertToEntityProperty(MapUtils.getString(rawTeam, "type")));
        team.setLast10loses(MapUtils.getInt(rawTeam, "last_10_loses"));
        team.setLast10wins(MapUtils.getInt(rawTeam, "last_10_wins"));
        // When no follow set has been stored, the following flag keeps whatever value the found or
        // new row already had.
        Set<String> followingTeams = UserInfo.getInstance().getFollowingTeams();
        if (followingTeams != null) {
            team.setFollowing(followingTeams.contains(team.getServerId()));
        }

    }
}
