/*
 * Names the six kinds of league statistic, in a fixed order.
 */
package com.dalnolin.model.property;

public enum LeagueStatsType {
    POINTS, REBOUNDS, ASSISTS, BLOCKS, STEALS, THREE_POINTS_MADE
}
