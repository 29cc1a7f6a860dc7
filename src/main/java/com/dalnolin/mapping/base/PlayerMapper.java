/*
 * Finds or creates a Player by server id, reads its name from the map, and saves it. The server id
 * comes from "pid" when that key exists, else from "id"; a shared cache under "players" replaces
 * the database lookup when present and gets new players added to it, so repeated ids in one batch
 * resolve to the same row.
 */
package com.dalnolin.mapping.base;

import android.support.annotation.NonNull;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.Player;
import com.dalnolin.model.entities.PlayerDao;

import java.util.Map;

public class PlayerMapper {

    public Player mapEntity(DaoSession daoSession, Map<String, Object> data, Map<String, Map<String, Entity>> objects) {
        String serverId;
        // Key presence alone decides: when "pid" exists, "id" is never consulted.
        if(data.containsKey("pid"))
            serverId = MapUtils.getString(data, "pid");
        else
            serverId = MapUtils.getString(data, "id");
        // With no server id nothing is stored and null is returned.
        if (serverId == null)
            return null;
        Player existingPlayer = null;
        // With a "players" cache the database is not queried, so a player missing from the cache
        // is treated as new.
        if (objects == null || objects.get("players") == null) {
            existingPlayer = daoSession.getPlayerDao().queryBuilder().where(PlayerDao.Properties.ServerId.eq(serverId)).unique();
        } else {
            existingPlayer = (Player) objects.get("players").get(serverId);
        }
        final Player player = existingPlayer == null ? new Player() : existingPlayer;
        player.setServerId(serverId);
        fillPlayer(player, data);
        // A null id means a new player; the insert assigns the id that callers store as a foreign
        // key.
        if (player.getId() == null) {
            daoSession.insert(player);
            // New players join the cache so later entries with the same server id reuse this row.
            if(objects != null && objects.get("players")!= null) {
                objects.get("players").put(player.getServerId(), player);
            }
        }
        else {
            daoSession.update(player);
        }
        return player;
    }

    private Player fillPlayer(@NonNull Player player, Map<String, Object> data) {
        // "name" wins over "n"; if neither key exists the stored name is left unchanged.
        if(data.containsKey("name"))
            player.setName(MapUtils.getString(data, "name"));
        else if(data.containsKey("n"))
            player.setName(MapUtils.getString(data, "n"));
        return player;
    }
}
