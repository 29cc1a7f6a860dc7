package com.dalnolin.app.standings;

/**
 * How a standings page groups the teams.
 */
public enum StandingsType {
    DIVISION, CONFERENCE, LEAGUE
}
