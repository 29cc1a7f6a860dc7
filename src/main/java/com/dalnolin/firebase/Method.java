/*
 * Names each kind of data the database serves and holds the path segment used for it.
 */
package com.dalnolin.firebase;

public enum Method {
    /**
     * MATCHES and MATCH share "/matches". TEAMS_CALENDAR_ALL copies TEAMS_CALENDAR's path, which
     * works because that constant is declared earlier. TEAM_PROFILE and PLAYERS_PROFILE end with a
     * slash.
     */
    MATCHES("/matches"), MATCH("/matches"), STREAM("/stream"), TEAMS("/teams"), MATCH_UP("/match_up"), CALENDAR("/calendar")
    , BOXSCORE("/boxscore"), LEAGUE_STATS("/stats"), STREAM_HIGHLIGHTS("/stream_highlights"), SERIES("/series")
    , CLICKER_GAME("/clicker_game"), BETTING("/bettings"), TEAM_PROFILE("/teams_profile/"), TEAMS_CALENDAR("/teams_calendar"), TEAMS_CALENDAR_ALL(TEAMS_CALENDAR.getUrl())
    , PLAYERS_PROFILE("/players_profile/"), PREDICTIONS("/predictions");
    private final String url;

    Method(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
