/*
 * Stores one MLB player's figures for a match. doMapEntity first maps the player itself through
 * PlayerMapper to get its id. It then finds or creates the match player row keyed by match id and
 * player id, and resolves the related team. Finally it copies whichever stats the map holds and
 * updates the row.
 */
package com.dalnolin.mapping.mlb;

import android.text.TextUtils;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.mapping.base.BaseFirebaseDataMapper;
import com.dalnolin.mapping.base.PlayerMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.MLBMatchPlayer;
import com.dalnolin.model.entities.MLBMatchPlayerDao;
import com.dalnolin.model.property.League;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

public class MLBMatchPlayerDataMapper extends BaseFirebaseDataMapper<MLBMatchPlayer> {

    private PlayerMapper playerMapper = new PlayerMapper();

    @Override
    protected MLBMatchPlayer doMapEntity(DaoSession daoSession, Map<String, Object> map, BaseDataMapper.MapParentIdSetter<MLBMatchPlayer> parentIdSetter, Map<String, Map<String, Entity>> cache, Object id) {
        MLBMatchPlayer entity = parentIdSetter.setParentId(new MLBMatchPlayer());

        // The player row must be mapped first, because its id is part of the key that
        // findExistingObject queries on.
        entity.setPlayerId(playerMapper.mapEntity(daoSession, map, cache).getId());

        MLBMatchPlayer result = this.findOrCreate(entity, daoSession.getMLBMatchPlayerDao());

        String teamId = MapUtils.getString(map, "related_team_id");
        // Without a related team id the method returns null. By then the player and match player
        // lookups above have already run, but the stats are neither filled nor updated.
        if (TextUtils.isEmpty(teamId)) {
            return null;
        }
        // getTeamId turns the map's team id string into the value stored on the row, and the
        // shared cache is passed along to it.
        result.setTeamId(getTeamId(teamId, daoSession, cache));

        fillPlayer(result, map);
        daoSession.update(result);
        return result;
    }

    @Override
    protected MLBMatchPlayer findExistingObject(MLBMatchPlayer entity, AbstractDao<MLBMatchPlayer, Long> dao, Map<String, Map<String, Entity>> cache) {
        return dao.queryBuilder()
                .where(MLBMatchPlayerDao.Properties.MatchId.eq(entity.getMatchId()),
                        MLBMatchPlayerDao.Properties.PlayerId.eq(entity.getPlayerId()))
                .unique();
    }

    @Override
    protected MLBMatchPlayer createNewObject() {
        return new MLBMatchPlayer();
    }


    protected void fillPlayer(MLBMatchPlayer matchPlayer, Map<String, Object> stats) {
        // Each stat is written only when its key is present, so missing keys keep the row's
        // earlier values. The short keys map as follows: "ab" to bats, "h" to hits, and "w", "l"
        // and "s" to wins, loses and saves.
        if(stats.containsKey("avg")){
            matchPlayer.setAvg(MapUtils.getFloat(stats, "avg"));
        }
        if(stats.containsKey("ab")){
            matchPlayer.setBats(MapUtils.getInt(stats, "ab"));
        }
        if(stats.containsKey("era")){
            matchPlayer.setEra(MapUtils.getFloat(stats, "era"));
        }
        if(stats.containsKey("h")){
            matchPlayer.setHits(MapUtils.getInt(stats, "h"));
        }
        if(stats.containsKey("w")){
            matchPlayer.setWins(MapUtils.getInt(stats, "w"));
        }
        if(stats.containsKey("l")){
            matchPlayer.setLoses(MapUtils.getInt(stats, "l"));
        }
        if(stats.containsKey("s")){
            matchPlayer.setSaves(MapUtils.getInt(stats, "s"));
        }
    }

    @Override
    public League getLeague() {
        return League.MLB;
    }
}
