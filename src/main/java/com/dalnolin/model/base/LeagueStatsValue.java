/*
 * Ties a value to its stat category by id, and to a player and a team. The value is a primitive
 * float, so unlike the Long ids it can never be null.
 */
package com.dalnolin.model.base;

import com.dalnolin.model.entities.Player;
import com.dalnolin.model.entities.Team;

/**
 * One player's value in a league stat category.
 */
public interface LeagueStatsValue extends Entity {

    Long getLeagueStatsTypeId();

    void setLeagueStatsTypeId(Long leagueStatsTypeId);

    Player getPlayer();

    Long getPlayerId();

    void setPlayerId(Long playerId);

    Team getTeam();

    void setTeamId(Long teamId);

    float getValue();

    void setValue(float value);
}
