package com.dalnolin.model.base;

/**
 * One season of a player profile, keyed by the player's server id and the season year.
 */
public interface PlayerSeason extends Entity {

    String getPlayerServerId();

    void setPlayerServerId(String playerServerId);

    int getSeasonYear();

    void setSeasonYear(int seasonYear);

    String getSeasonType();

    void setSeasonType(String seasonType);

    String getTeamAlias();

    void setTeamAlias(String teamAlias);
}
