/*
 * Supplies the resource ids for the comments notification screen. It replaces both list headings
 * from the base class and points the games list and the interests list at their clutchboard arrays
 * and preference key.
 */
package com.dalnolin.app.settings.notification.setting;

import com.dalnolin.R;

public class CommentsNotificationSetting extends NotificationSetting {

    @Override
    public int getTitleList() {
        return R.string.comments;
    }

    @Override
    public int getSecondTitleList() {
        return R.string.mini_games;
    }

    @Override
    public int getGamesValues() {
        return R.array.clutchboard_notifications_values;
    }

    @Override
    public int getGamesPrefsKey() {
        return R.string.key_clutchboard_notifications;
    }

    @Override
    public int getGamesTitles() {
        return R.array.clutchboard_notifications_titles;
    }

    @Override
    public int getGamesSubTitles() {
        return R.array.clutchboard_notifications_summary;
    }

    @Override
    public String getGamesPrefsDefaultValue() {
        // Unlike the other getters, this returns the literal value itself rather than a resource
        // id.
        return "all";
    }

    @Override
    public int getInterestsPrefsKeys() {
        return R.array.clutchboard_mini_games_keys;
    }

    @Override
    public int getInterestTitles() {
        return R.array.clutchboard_mini_games_titles;
    }

    @Override
    public int getInterestSubTitles() {
        return R.array.clutchboard_mini_games_summary;
    }
}
