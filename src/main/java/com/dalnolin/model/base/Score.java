package com.dalnolin.model.base;

/**
 * Points of both teams in one quarter (inning, period) of a match.
 */
public interface Score extends Entity {

    Long getMatchId();

    void setMatchId(Long matchId);

    int getQuarter();

    void setQuarter(int quarter);

    int getHomeTeamValue();

    void setHomeTeamValue(int homeTeamValue);

    int getAwayTeamValue();

    void setAwayTeamValue(int awayTeamValue);
}
