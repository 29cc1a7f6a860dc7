/*
 * Maps one player entry of a league stats list into a value row that ties a stats type, a player
 * and a team together, with the entry's score. doMapEntity sets the parent type id through the
 * callback, resolves the player through PlayerMapper, looks up or creates the row by type and
 * player, then writes score and team and updates it. deleteNotExists prunes values of the same
 * type that are absent from the received list.
 */
package com.dalnolin.mapping.base;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.LeagueStatsValue;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.Player;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class LeagueStatsValueDataMapper<T extends LeagueStatsValue> extends BaseFirebaseDataMapper<T> implements LeagueHolder {

    private PlayerMapper playerMapper = new PlayerMapper();

    @Override
    protected T findExistingObject(final T object, AbstractDao<T, Long> dao, Map<String, Map<String, Entity>> objects) {
        return dao.queryBuilder()
                .where(new WhereCondition.StringCondition("LEAGUE_STATS_TYPE_ID=" + object.getLeagueStatsTypeId()),
                        new WhereCondition.StringCondition("PLAYER_ID=" + object.getPlayerId()))
                .unique();
    }

    @Override
    protected T doMapEntity(DaoSession daoSession, Map<String, Object> map, MapParentIdSetter<T> typeDataMapper, Map<String, Map<String, Entity>> objects, Object additionalData) {
        T leaguePlayer = createNewObject();
        // The parent id must be set first, since the lookup key used by findOrCreate includes it.
        typeDataMapper.setParentId(leaguePlayer);
        // Without a server id the player mapper returns null, and so does this method.
        Player player = playerMapper.mapEntity(daoSession, map, objects);
        if (player == null)
            return null;
        leaguePlayer.setPlayerId(player.getId());

        // Player id and type id must both be set before this call because they form the lookup
        // key.
        leaguePlayer = findOrCreate(leaguePlayer, (AbstractDao<T, Long>) daoSession.getDao(leaguePlayer.getClass()));

        leaguePlayer.setValue(MapUtils.getFloat(map, "score"));
        // If "tid" resolves to no team, null is returned before the update, so the caller counts
        // this player as absent.
        Long teamId = getTeamId(MapUtils.getString(map, "tid"), daoSession, objects);
        if (teamId == null)
            return null;
        leaguePlayer.setTeamId(teamId);

        daoSession.update(leaguePlayer);
        return leaguePlayer;
    }

    @Override
    public void deleteNotExists(DaoSession daoSession, ArrayList<T> receivedEntities, MapParentIdSetter<T> parentIdSetter, Map<String, Map<String, Entity>> objects, Object additionalData) {
        if (receivedEntities == null)
            return;

        // A fresh object is passed through the parent setter only to learn which type id to prune
        // under.
        T detached = parentIdSetter.setParentId(createNewObject());
        AbstractDao<T, Long> dao = (AbstractDao<T, Long>) daoSession.getDao(createNewObject().getClass());
        List<T> entities = dao.queryBuilder()
                .where(new WhereCondition.StringCondition("LEAGUE_STATS_TYPE_ID=" + detached.getLeagueStatsTypeId()))
                .list();

        // Pruning runs only when the counts differ; for example, 3 stored and 2 received deletes
        // the stored row whose id is not among the received ones.
        if (entities.size() != receivedEntities.size()) {
            HashSet<Long> avalilableId = new HashSet<>();
            for (T newEntity : receivedEntities) {
                avalilableId.add(newEntity.getId());
            }
            for (T existingObject : entities) {
                if (!avalilableId.contains(existingObject.getId())) {
                    daoSession.delete(existingObject);
                }
            }
        }
    }
}
