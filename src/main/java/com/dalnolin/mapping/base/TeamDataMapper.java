/*
 * Turns a team's key/value map into a stored Team row keyed by its server id. doMapEntity reads
 * "sportradar_id" and asks findExistingObject for a row with that server id, reusing it if found.
 * fillTeam then overwrites its fields, and the row is inserted or updated depending on whether it
 * already has a database id. The league comes from getLeague, which concrete subclasses supply. It
 * decides both the logo path and which followed-teams set is read from preferences.
 */
package com.dalnolin.mapping.base;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.converters.ConferencePropertyConverter;
import com.dalnolin.model.converters.TeamTypePropertyConverter;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.Team;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.SQLUtil;
import com.dalnolin.util.TextUtils;

import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class TeamDataMapper extends BaseFirebaseDataMapper<Team> implements LeagueHolder {
    /**
     * One converter instance is kept per mapper and reused for every team's conference value.
     */
    protected ConferencePropertyConverter conferencePropertyConverter = new ConferencePropertyConverter();

    @Override
    protected Team findExistingObject(Team entity, AbstractDao<Team, Long> dao, Map<String, Map<String, Entity>> cache) {
        // The server id goes through SQLUtil.stringWrap because it is compared as a string in a
        // raw condition. unique() returns null when no row matches and fails if several do.
        return dao.queryBuilder()
                .where(new WhereCondition.StringCondition("SERVER_ID=" + SQLUtil.stringWrap(entity.getServerId())))
                .unique();
    }

    @Override
    protected Team createNewObject() {
        return new Team();
    }

    @Override
    protected Team doMapEntity(DaoSession session, Map<String, Object> map, BaseDataMapper.MapParentIdSetter<Team> parentIdSetter, Map<String, Map<String, Entity>> cache, Object id) {
        String serverId = MapUtils.getString(map, "sportradar_id");
        Team entity = new Team();
        entity.setServerId(serverId);

        Team exist = this.findExistingObject(entity, session.getTeamDao(), cache);
        if (exist != null) {
            entity = exist;
        }

        fillTeam(entity, map);

        if (entity.getId() == null) {
            session.insert(entity);
        } else {
            session.update(entity);
        }

        return entity;
    }

    protected void fillTeam(Team entity, Map<String, Object> map) {
        String teamAssetName = MapUtils.getString(map, "name", "").toLowerCase().replaceAll(" ", "_");

        entity.setAlias(MapUtils.getString(map, "alias"));
        entity.setHomeTeamColor(MapUtils.getColor(map, "home_team_color"));
        entity.setDivision(MapUtils.getString(map, "division"));
        entity.setAwayUniformUrl("assets://teams/" + teamAssetName + "_away.png");
        entity.setLoses(MapUtils.getInt(map, "loses"));
        entity.setMarket(MapUtils.getString(map, "market"));
        entity.setName(MapUtils.getString(map, "name"));
        entity.setHomeUniformUrl("assets://teams/" + teamAssetName + "_home.png");
        entity.setVenueCoverUrl(MapUtils.getString(map, "venue_cover_url",""));
        entity.setAwayTeamColor(MapUtils.getColor(map, "away_team_color"));
        entity.setServerId(MapUtils.getString(map, "sportradar_id"));
        entity.setTeamColor(MapUtils.getColor(map, "team_color"));
        // Only NFL, NBA and MLB set a logo here; any other league leaves the logo value untouched.
        // NFL logos sit in an nfl subfolder, and their name passes through
        // TextUtils.changeFirstCharacterCase.
        switch (this.getLeague()) {
            case NFL:
                entity.setLogoUrl("assets://teams/nfl/" + TextUtils.changeFirstCharacterCase(teamAssetName, true, false) + ".png");
                break;
            case NBA:
                //fall through
            case MLB:
                entity.setLogoUrl("assets://teams/" + teamAssetName + ".png");
                break;
        }

        entity.setWins(MapUtils.getInt(map, "wins"));
        entity.setConferenceGb(MapUtils.getFloat(map, "conference_gb"));
        entity.setConferenceRank(MapUtils.getInt(map, "conference_rank"));
        entity.setDivisionGb(MapUtils.getFloat(map, "division_gb"));
        entity.setDivisionRank(MapUtils.getInt(map, "division_rank"));
        entity.setLeagueGb(MapUtils.getFloat(map, "league_gb"));
        entity.setWinPercentage(MapUtils.getFloat(map, "win_percentage"));
        entity.setStreak(MapUtils.getString(map, "streak"));
        // A new type converter is built on each call, unlike the shared conference converter.
        entity.setType(new TeamTypePropertyConverter().convertToEntityProperty(MapUtils.getString(map, "type")));
        entity.setLast10loses(MapUtils.getInt(map, "last_10_loses"));
        entity.setLast10wins(MapUtils.getInt(map, "last_10_wins"));
        entity.setAwayWins(MapUtils.getInt(map, "a_wins"));
        entity.setAwayLoses(MapUtils.getInt(map, "a_loses"));
        entity.setHomeWins(MapUtils.getInt(map, "h_wins"));
        entity.setHomeLoses(MapUtils.getInt(map, "h_loses"));
        entity.setLeague(this.getLeague());
        entity.setPlayoffRecord(MapUtils.getInt(map, "playoff_record"));
        entity.setConference(conferencePropertyConverter.convertToEntityProperty(MapUtils.getString(map, "conference")));

        // The following flag is recomputed only when preferences return a set for this league.
        // When they return null, a stored row keeps its earlier flag. The check uses the server id
        // just written above.
        Set<String> followingTeams = Prefs.get().getFollowingTeams(this.getLeague());
        if (followingTeams != null) {
            entity.setFollowing(followingTeams.contains(entity.getServerId()));
        }
    }


}
