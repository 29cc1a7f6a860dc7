/*
 * Describes one notification settings screen as resource ids. One list is stored under a single
 * preference key with values, titles, summaries and a default; the other has an array of keys with
 * matching titles and summaries. Being Serializable lets an instance be put into a Bundle or
 * Intent.
 */
package com.dalnolin.app.settings.notification.setting;

import android.support.annotation.ArrayRes;
import android.support.annotation.StringRes;

import com.dalnolin.R;

import java.io.Serializable;

public abstract class NotificationSetting implements Serializable {

    public int getTitleList() {
        return R.string.game_notifications;
    }

    public int getSecondTitleList() {
        return R.string.interest_notification;
    }

    public abstract @ArrayRes int getGamesValues();

    public abstract @StringRes int getGamesPrefsKey();

    public abstract @ArrayRes int getGamesTitles();

    public abstract @ArrayRes int getGamesSubTitles();

    public abstract String getGamesPrefsDefaultValue();

    public abstract @ArrayRes int getInterestsPrefsKeys();

    public abstract @ArrayRes int getInterestTitles();

    public abstract @ArrayRes int getInterestSubTitles();

}
