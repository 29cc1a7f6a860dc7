/*
 * Supplies the NBA resource ids for the shared notification settings screen. These are the
 * team-game option values, titles and summaries with their preference key and default, and the
 * keys, titles and summaries of the interest switches. Every getter returns a fixed value and
 * holds no state.
 */
package com.dalnolin.app.settings.notification.setting;

import com.dalnolin.R;

/**
 * NBA screen: team-game notification levels, then the clutchmoments and news-alert switches.
 */
public class NBANotificationSetting extends NotificationSetting {

    @Override
    public int getGamesValues() {
        return R.array.nba_settings_notifications_values;
    }

    @Override
    public int getGamesPrefsKey() {
        return R.string.nba_preferences_team_notifications;
    }

    @Override
    public int getGamesTitles() {
        return R.array.nba_settings_notifications_titles;
    }

    @Override
    public int getGamesSubTitles() {
        return R.array.nba_settings_notifications_summary;
    }

    /**
     * A literal value rather than a resource id, unlike the other getters; NBA differs here from
     * the MLB and NFL default.
     */
    @Override
    public String getGamesPrefsDefaultValue() {
        // The same default PushManager uses for this league.
        return "_all";
    }

    @Override
    public int getInterestsPrefsKeys() {
        return R.array.nba_settings_interests_keys;
    }

    @Override
    public int getInterestTitles() {
        return R.array.nba_settings_interests_titles;
    }

    @Override
    public int getInterestSubTitles() {
        return R.array.nba_settings_interests_summary;
    }
}
