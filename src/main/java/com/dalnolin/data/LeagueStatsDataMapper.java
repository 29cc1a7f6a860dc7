/*
 * Stores league leaderboards. One data map carries a stat type and a "players" list, and each
 * player becomes a LeagueStats row keyed by type and player id. Every row gets the rating derived
 * from the type and, when a parent map is given, a team. Rows of that type that are not in the
 * latest list are deleted.
 */
package com.dalnolin.data;

import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.LeagueStats;
import com.dalnolin.model.dao.LeagueStatsDao;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.property.LeagueStatsType;
import com.dalnolin.model.property.LeagueStatsTypePropertyConverter;

import de.greenrobot.dao.AbstractDao;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LeagueStatsDataMapper extends DataMapper<LeagueStats> {

    LeagueStatsTypePropertyConverter converter = new LeagueStatsTypePropertyConverter();

    @Override
    protected LeagueStats findExistingObject(LeagueStats mappedObject, AbstractDao<LeagueStats, Long> dao) {
        // Identity is the pair of type and player id, so one player can hold rows for several
        // types.
        return (LeagueStats) dao.queryBuilder().where(LeagueStatsDao.Properties.Type.eq(mappedObject.getType()), LeagueStatsDao.Properties.PlayerId.eq(mappedObject.getPlayerId())).unique();
    }

    @Override
    protected LeagueStats doMapEntity(DaoSession session, Map<String, Object> data, boolean[] inserted, MapListener<LeagueStats> mapListener, Map parentList) {
        String type = MapUtils.getString(data, "type");
        // The rating is the converter's number for the type, and every row of this list shares it.
        int rating = converter.getNumberByType(converter.convertToEntityProperty(type));
        List<Map<String, Object>> list = MapUtils.getList(data, "players", Collections.<Map<String, Object>>emptyList());
        HashSet<Long> newStats = new HashSet<>();
        LeagueStats firstStats = null;
        for (Map<String, Object> entity:list) {
            LeagueStats leagueStats = new LeagueStats();
            leagueStats.setType(converter.convertToEntityProperty(type));
            leagueStats.setPlayerId(MapUtils.getString(entity, "pid"));
            // inserted is overwritten for each player, so after the loop it reflects only the last
            // player.
            LeagueStats savedStats = findOrCreate(leagueStats, session.getLeagueStatsDao(), inserted, mapListener);
            savedStats.setScore(MapUtils.getFloat(entity, "score"));
            savedStats.setName(MapUtils.getString(entity, "name"));
            // parentList maps the team ids in "tid" to Team rows. An id missing from the map sets
            // the team to null.
            if (parentList!=null) {
                savedStats.setTeam((Team) parentList.get(MapUtils.getString(entity, "tid")));
            }

            savedStats.setRating(rating);
            session.update(savedStats);
            newStats.add(savedStats.getId());
            if (firstStats == null) {
                firstStats = savedStats;
            }
        }
        deleteNotExists(session, newStats, converter.convertToEntityProperty(type));
        // Returns the first row mapped here, or null when the player list is empty.
        return firstStats;
    }

    /**
     * Deletes every stored row of the type whose id was not saved in this call, which means all
     * rows of the type when the players list is empty. This overload is separate from the
     * inherited deleteNotExists, which stays a no-op here.
     */
    private void deleteNotExists(DaoSession session, HashSet<Long> newStats, LeagueStatsType type) {
        List<LeagueStats> list = session.getLeagueStatsDao().queryBuilder().where(LeagueStatsDao.Properties.Type.eq(type)).list();
        for (LeagueStats stat:list) {
            if (!newStats.contains(stat.getId())) {
                stat.delete();
            }
        }
    }

}
