/*
 * Each row links to a match, a player and a team, each exposed both as an object and as a Long id.
 * Only the player has an object setter; the match and the team are set by id alone.
 */
package com.dalnolin.model.base;

import com.dalnolin.model.entities.Player;
import com.dalnolin.model.entities.Team;

/**
 * One player's row of a match box score.
 */
public interface BoxScore extends Entity {

    Match getMatch();

    Long getMatchId();

    void setMatchId(Long matchId);

    Player getPlayer();

    void setPlayer(Player player);

    Long getPlayerId();

    void setPlayerId(Long playerId);

    Team getTeam();

    Long getTeamId();

    void setTeamId(Long teamId);
}
