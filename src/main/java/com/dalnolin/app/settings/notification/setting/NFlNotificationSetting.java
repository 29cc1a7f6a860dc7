/*
 * Supplies the NFL resource ids for the shared notification settings screen. These are the
 * team-game option values, titles and summaries with their preference key and default, and the
 * keys, titles and summaries of the interest switches. Every getter returns a fixed value and
 * holds no state.
 */
package com.dalnolin.app.settings.notification.setting;

import com.dalnolin.R;

/**
 * NFL screen: team-game notification levels, then the clutchmoments and news-alert switches.
 */
public class NFlNotificationSetting extends NotificationSetting {

    @Override
    public int getGamesValues() {
        return R.array.nfl_settings_notifications_values;
    }

    @Override
    public int getGamesPrefsKey() {
        return R.string.nfl_preferences_team_notifications;
    }

    @Override
    public int getGamesTitles() {
        return R.array.nfl_settings_notifications_titles;
    }

    @Override
    public int getGamesSubTitles() {
        return R.array.nfl_settings_notifications_summary;
    }

    /**
     * A literal value rather than a resource id, unlike the other getters; NFL and MLB share it,
     * while NBA uses another.
     */
    @Override
    public String getGamesPrefsDefaultValue() {
        // The same default PushManager uses for this league.
        return "_scoring_match_start_and_end";
    }

    @Override
    public int getInterestsPrefsKeys() {
        return R.array.nfl_settings_interests_keys;
    }

    @Override
    public int getInterestTitles() {
        return R.array.nfl_settings_interests_titles;
    }

    @Override
    public int getInterestSubTitles() {
        return R.array.nfl_settings_interests_summary;
    }
}
