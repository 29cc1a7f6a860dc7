package com.dalnolin.model.base;

/**
 * One compared team statistic of a match; the rating orders the rows.
 */
public interface MatchUp extends Entity {

    Match getMatch();

    Long getMatchId();

    void setMatchId(Long matchId);

    String getType();

    void setType(String type);

    void setRating(int rating);

    Float getHomeTeamValue();

    void setHomeTeamValue(Float homeTeamValue);

    Float getAwayTeamValue();

    void setAwayTeamValue(Float awayTeamValue);
}
