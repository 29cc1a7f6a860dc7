package com.dalnolin.model.property;

/**
 * Stat categories of the league stats screen. The data sends the lower-case name and
 * LeagueStatsTypePropertyConverter reads it with valueOf, so a category missing here is dropped.
 * The header shows the name with spaces for underscores. The rating orders the rows of one page.
 */
public enum LeagueStatsTypeEnum {
    POINTS(0),
    REBOUNDS(1),
    ASSISTS(2),
    BLOCKS(3),
    STEALS(4),
    THREE_POINTS_MADE(5),

    BATTING_AVERAGE(0),
    HOME_RUNS(1),
    RUNS_BATTED_IN(2),
    HITS(3),
    STOLEN_BASES(4),
    EARNED_RUN_AVERAGE(5),
    WINS(6),
    SAVES(7),
    STRIKEOUTS(8),

    PASSING_YARDS(0),
    RUSHING_YARDS(1),
    RECEIVING_YARDS(2),
    TOUCHDOWNS(3),
    SACKS(4),
    INTERCEPTIONS(5),
    TACKLES(6);

    private final int rating;

    LeagueStatsTypeEnum(int rating) {
        this.rating = rating;
    }

    public static int getRatingByType(LeagueStatsTypeEnum type) {
        return type.rating;
    }
}
