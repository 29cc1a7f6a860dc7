/*
 * Base for mappers whose input is a `Map<String, Object>`. It adds team id lookup by server id and
 * a team cache stored under the `TEAMS` key. `loadCacheData` fills that cache with the teams of
 * `getLeague()`, and `getTeamId` reads it before falling back to the database.
 */
package com.dalnolin.mapping.base;

import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.entities.TeamDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseFirebaseDataMapper<T extends Entity> extends BaseDataMapper<Map<String, Object>, T> implements LeagueHolder {

    /**
     * Null or empty ids give null. A cache hit returns the cached entity's id; otherwise one
     * `Team` is queried by `ServerId`, so teams outside the cached league are still found, and no
     * match gives null.
     */
    protected Long getTeamId(String teamServerId, DaoSession session, Map<String, Map<String, Entity>> cacheIdsMap) {
        if (teamServerId != null && !teamServerId.isEmpty()) {
            if (cacheIdsMap != null && cacheIdsMap.get(TEAMS) != null && cacheIdsMap.get(TEAMS).get(teamServerId) != null) {
                Entity entity = cacheIdsMap.get(TEAMS).get(teamServerId);
                return entity.getId();
            } else {
                Team team = session.getTeamDao().queryBuilder().where(TeamDao.Properties.ServerId.eq(teamServerId)).unique();
                return team != null ? team.getId() : null;
            }
        }
        return null;
    }

    public static final String TEAMS = "teams";
    public static final String PLAYERS = "players";
    public static final String EVENTS = "events";
    public static final String BOXSCORE_TYPES = "boxscoretypes";
    public static final String BOXSCORE_VALUES = "boxscorevalues";
    public static final String BOXSCORE = "boxscore";

    @Override
    protected void loadCacheData(DaoSession session, Map<String, Map<String, Entity>> cacheIdsMap, Object extraObject) {
        super.loadCacheData(session, cacheIdsMap, extraObject);
        Map<String,Entity> teams = new HashMap<>();
        // Keyed by server id: with duplicate server ids the last team in the result wins, and any
        // earlier `TEAMS` map is replaced.
        List<Team> teamList = session.getTeamDao().queryBuilder().where(TeamDao.Properties.League.eq(getLeague())).list();
        for (Team team : teamList) {
            teams.put(team.getServerId(),team);
        }
        cacheIdsMap.put(TEAMS,teams);
    }
}
