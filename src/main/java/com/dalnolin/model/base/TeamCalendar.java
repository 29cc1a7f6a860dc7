package com.dalnolin.model.base;

/**
 * A game of one team's schedule, with the final points once played.
 */
public interface TeamCalendar extends Calendar {

    String getTeamServerId();

    void setTeamServerId(String teamServerId);

    int getHomePoints();

    void setHomePoints(int homePoints);

    int getAwayPoints();

    void setAwayPoints(int awayPoints);
}
