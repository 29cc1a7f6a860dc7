/*
 * Maps one player's box-score entry from server data onto a BoxScore row. findOrCreate reuses any
 * row with the same player id and match id, and the match id comes from the listener's parent id.
 * It then fills in the name, team, starter flag and every stat, and saves the row with update().
 * The team is taken from a map of teams keyed by server id when the caller supplies one, and is
 * otherwise looked up in the Team table.
 */
package com.dalnolin.data;

import android.text.TextUtils;

import com.dalnolin.model.dao.BoxScore;
import com.dalnolin.model.dao.BoxScoreDao;
import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.dao.TeamDao;

import de.greenrobot.dao.AbstractDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxScoresDataMapper extends DataMapper<BoxScore> {

    @Override
    protected BoxScore findExistingObject(final BoxScore mappedObject, final AbstractDao<BoxScore, Long> dao) {
        // Rows are matched on both player id and match id, so a player has one row for each match.
        return dao.queryBuilder().where(BoxScoreDao.Properties.PlayerId.eq(mappedObject.getPlayerId()), BoxScoreDao.Properties.MatchId.eq(mappedObject.getMatchId())).unique();
    }

    @Override
    protected BoxScore doMapEntity(final DaoSession session, final Map<String, Object> data, boolean[] inserted, final MapListener<BoxScore> listener, final Map parentList) {
        BoxScore boxScore = new BoxScore();
        boxScore.setPlayerId(MapUtils.getString(data, "pid"));
        // Without a listener, the match id stays unset before the lookup.
        if (listener != null) {
            boxScore.setMatchId(listener.getParentId());
        }
        boxScore = findOrCreate(boxScore, session.getBoxScoreDao(), inserted, listener);
        boxScore.setName(MapUtils.getString(data, "name"));

        // parentList maps a team server id to its Team; the database is queried only when no map
        // is given or the id is not in it.
        if(parentList==null){
            fillTeam(session, boxScore, data);
        }else {
            String relatedTeamId = MapUtils.getString(data, "related_team_id");
            Team team = (Team)parentList.get(relatedTeamId);

            if(team==null){
                fillTeam(session, boxScore, data);
            }else boxScore.setTeam(team);
        }
        boxScore.setStarter(MapUtils.getBoolean(data, "starter"));

        fillValues(boxScore, data);

        boxScore.update();

        return boxScore;
    }

    /**
     * An empty related_team_id, or one with no matching Team row, leaves the box score's team
     * unchanged.
     */
    private void fillTeam(DaoSession session, final BoxScore boxScore, final Map<String, Object> data) {
        String relatedTeamId = MapUtils.getString(data, "related_team_id");
        if (!TextUtils.isEmpty(relatedTeamId)) {
            final Team relatedTeam = session.getTeamDao().queryBuilder().where(TeamDao.Properties.ServerId.eq(relatedTeamId)).unique();
            if (relatedTeam != null) {
                boxScore.setTeam(relatedTeam);
            }
        }
    }

    /**
     * "stats" is a list of entries each holding a name "t" and a value "v"; a missing list counts
     * as empty, and a repeated name keeps the last value. For [{"t":"points","v":"12"}], the map
     * holds points→"12" and setPoints receives 12.
     */
    private void fillValues(BoxScore boxScore, Map<String, Object> data) {
        List<Map<String, Object>> values = MapUtils.getList(data, "stats", Collections.<Map<String, Object>>emptyList());
        Map<String, String> valueMap = new HashMap<>();
        for (Map<String, Object> entity : values) {
            valueMap.put(MapUtils.getString(entity, "t"), MapUtils.getString(entity, "v"));
        }
        // Integer.valueOf throws NumberFormatException when a stat is missing or not an integer
        // string, so every counted stat below must be present.
        boxScore.setPoints(Integer.valueOf(valueMap.get("points")));
        boxScore.setAssists(Integer.valueOf(valueMap.get("assists")));
        boxScore.setRebounds(Integer.valueOf(valueMap.get("rebounds")));
        boxScore.setSteals(Integer.valueOf(valueMap.get("steals")));
        boxScore.setBlocks(Integer.valueOf(valueMap.get("blocks")));
        boxScore.setTurnovers(Integer.valueOf(valueMap.get("turnovers")));

        boxScore.setPersonalFouls(Integer.valueOf(valueMap.get("personal_fouls")));

        boxScore.setFieldGoalsAtt(Integer.valueOf(valueMap.get("field_goals_att")));
        boxScore.setFieldGoalsMade(Integer.valueOf(valueMap.get("field_goals_made")));

        boxScore.setFreeThrowsAtt(Integer.valueOf(valueMap.get("free_throws_att")));
        boxScore.setFreeThrowsMade(Integer.valueOf(valueMap.get("free_throws_made")));

        boxScore.setThreePointsAtt(Integer.valueOf(valueMap.get("three_points_att")));
        boxScore.setThreePointsMade(Integer.valueOf(valueMap.get("three_points_made")));

        boxScore.setOffensiveRebounds(Integer.valueOf(valueMap.get("offensive_rebounds")));
        boxScore.setDefensiveRebounds(Integer.valueOf(valueMap.get("defensive_rebounds")));

        boxScore.setBlockedAtt(Integer.valueOf(valueMap.get("blocked_att")));
        // Minutes is stored as the raw string, with no parsing.
        boxScore.setMinutes(valueMap.get("minutes"));
    }
}
