/*
 * Stores user settings and app state in the "UserInfo" SharedPreferences file through one shared
 * instance: init builds it and get returns it, so get gives null until init has run. The
 * constructor moves legacy keys to their current names, picks a starting league and seeds the
 * share-alert timer. The instance methods then read and write single keys, mostly through apply,
 * which updates the in-memory values at once. Per-league keys are built from the league's
 * toString. Login changes refresh push tags through PushManager, and setCurrentLeague also reports
 * to analytics.
 */
package com.dalnolin.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalnolin.model.property.League;
import com.facebook.login.LoginManager;
import com.twitter.sdk.android.core.TwitterCore;

import java.util.HashSet;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class Prefs {

    public static final String HIGHLIGHTS = "highlights";

    private static final String KEY_TRAFFIC_SAVER_ENABLED = "traffic_saver_enable";
    private static final String KEY_REFERRAL_USER_ID = "referral_user_id";
    private static final String KEY_REFERRAL_MATCH_ID = "referral_match_id";

    //sync time
    private static final String CALENDAR_LAST_SYNC = "calendar_last_sync";

    //betting push JSON
    private static final String KEY_BETTING_MATCH = "betting_match_id_key";

    //betting congratulation flag
    private static final String KEY_CONGRATULATE_BETTING = "betting_congratulation_key";

    public static final String KEY_USER_PARSE_OBJECT_ID = "user_parse_object_id";
    /**
     * Has one %s, filled with a lower-cased league name; for example "nba" gives
     * "follow_nba_teams", the key the constructor moves legacy team data into.
     */
    private static final String FOLLOW_TEAMS = "follow_%s_teams";
    public static final String ONBOARDING_SHOWED = "ONBOARDING_SHOWED";
    private static final String CLUTCHMOMENTS_CHECKED = "clutchmoments_checked";

    private static final String KEY_LAST_UPDATE_ACHIEVEMENTS = "last_update_achievements";
    private static final String KEY_LAST_APP_STARTED = "last_app_started";
    private static final String KEY_APP_START_COUNT = "app_start_count";
    private static final String KEY_NEVER_SHOW_SHARE_ALERT = "never_show_share_alert";
    private static final String KEY_LAST_SHOWED_SHARE_ALERT = "last_showed_share_alert";
    private static final String KEY_LAST_SHARE_ACTION_TIMESTAMP = "last_share_action_timestamp";
    private static final String KEY_NOTIFICATIONS_ALERT_SHOWED = "notifications_alert_showed";
    public static final String CURRENT_LEAGUE = "current_league";
    public static final String MLB_STATS_LEAGUE = "MLB_STATS_LEAGUE";
    public static final String MYSCORES = "myscores";

    /**
     * Backing store for every instance method; where a method checks it for null, it returns a
     * default instead of reading it.
     */
    private final SharedPreferences preferences;
    /**
     * Set by init and returned by get; each init replaces it with a new instance, which runs the
     * constructor's steps again.
     */
    private static Prefs instance;

    /**
     * preferences is assigned first because the later steps call instance methods that read it.
     */
    private Prefs(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
        //Transfer following teams data to follow_nba_teams
        if (preferences.contains("follow_teams")) {
            final Set<String> teams = preferences.getStringSet("follow_teams", null);
            // The new key is written and the old one removed in the same edit, so the contains
            // check fails on later launches and the data moves only once.
            preferences.edit().putStringSet(String.format(FOLLOW_TEAMS, "nba"),
                    teams).remove("follow_teams").apply();
        }
        //Transfer onboarding data from WAS_FIRST_LAUNCH to ONBOARDING_SHOWED
        if (preferences.contains("WAS_FIRST_LAUNCH")) {
            final boolean firstLaunch = preferences.getBoolean("WAS_FIRST_LAUNCH", false);
            preferences.edit().putBoolean(ONBOARDING_SHOWED, firstLaunch)
                    .remove("WAS_FIRST_LAUNCH").apply();
        }
        // Removed on every construction; removing a key that is not there changes nothing.
        String key = "last_update_user";
        preferences.edit().remove(key).apply();
        //Set first league
        if (!preferences.contains(CURRENT_LEAGUE) && getFollowingTeams(League.NBA).size() > 0) {
            // Only a user with no saved league who already follows NBA teams gets NBA saved;
            // getCurrentLeague would return NBA anyway, but the saved key stops
            // updateFollowingTeams from choosing a league later.
            setCurrentLeague(League.NBA);
            AnalyticsUtils.newSessionWithLeague(League.NBA);
        }
        // A fixed date window, exclusive at both ends: while today is strictly inside it, a
        // current league of NBA is switched to OLYMPIC and saved, including for users with no
        // saved league, since getCurrentLeague falls back to NBA.
        LocalDate olympicStartDate = new LocalDate(2016, 8, 4);
        LocalDate olympicEndDate = new LocalDate(2016, 8, 22);
        if (getCurrentLeague() == League.NBA && LocalDate.now().isAfter(olympicStartDate)
                && LocalDate.now().isBefore(olympicEndDate)) {
            setCurrentLeague(League.OLYMPIC);
        }

        // Sets the last-shown time to two days before now when it is missing or zero; with the
        // five-day rule in canShowShareAlert, a new user first becomes eligible about three days
        // later.
        if (preferences.getLong(KEY_LAST_SHOWED_SHARE_ALERT, 0) == 0) {
            preferences.edit().putLong(KEY_LAST_SHOWED_SHARE_ALERT, DateTime.now().minusDays(2).getMillis()).apply();
        }
    }

    public static Prefs get() {
        return instance;
    }

    /**
     * Opens "UserInfo" in private mode (0) and runs the constructor's steps on it.
     */
    public static void init(Context context) {
        instance = new Prefs(context.getSharedPreferences("UserInfo", 0));
    }

    /**
     * A different file from the one behind instance; static helpers such as trafficSaverEnable
     * read it with a Context instead of going through init.
     */
    private static SharedPreferences getDefault(Context context) {
        return context.getSharedPreferences("com.dalnolin_preferences", 0);
    }

    public static boolean trafficSaverEnable(Context context) {
        return getDefault(context).getBoolean(KEY_TRAFFIC_SAVER_ENABLED, false);
    }

    /**
     * Falls back to NBA when storage is missing or no league text is saved; League.valueOf throws
     * IllegalArgumentException if the saved text does not name a League constant.
     */
    public League getCurrentLeague() {
        if (preferences == null) return League.NBA;
        final String string = preferences.getString(CURRENT_LEAGUE, "");
        if (TextUtils.isEmpty(string)) return League.NBA;
        return League.valueOf(string);
    }

    /**
     * The analytics calls come before the null check, so they run even when nothing can be saved;
     * the league is saved by its toString.
     */
    public void setCurrentLeague(League currentLeague) {
        AnalyticsUtils.uiAction("switch_league_to", currentLeague.toString());
        AnalyticsUtils.newSessionWithLeague(currentLeague);
        if (preferences == null) return;
        preferences.edit().putString(CURRENT_LEAGUE, currentLeague.toString()).apply();
    }

    /**
     * Adds up the followed teams across every League value; PushManager compares this total with
     * its database count to decide whether to refresh teams.
     */
    public int getTeamsSize() {
        int res = 0;
        for (League league : League.values()) {
            res += getFollowingTeams(league).size();
        }
        return res;
    }

    public void setOnboardingShowed() {
        if (preferences == null) return;
        preferences.edit().putBoolean(ONBOARDING_SHOWED, true).apply();
    }

    public void deleteCalendarSync() {
        if (preferences == null) return;
        // One editor collects the removals for every league; the finally block applies whatever
        // was queued even if the loop throws.
        SharedPreferences.Editor editor = preferences.edit();
        try {
            for (League league : League.values()) {
                editor.remove(CALENDAR_LAST_SYNC + league);
            }
        } finally {
            editor.apply();
        }
    }

    public boolean isOnboardingShowed() {
        return preferences != null && preferences.getBoolean(ONBOARDING_SHOWED, false);
    }

    public void saveCalendarLastSync(League league, DateTime dateTime) {
        if (preferences == null) return;
        // The key is CALENDAR_LAST_SYNC with the league's toString appended and no separator; the
        // value is epoch milliseconds.
        preferences.edit().putLong(CALENDAR_LAST_SYNC + league, dateTime.getMillis())
                .apply();
    }

    public LocalDate loadCalendarLastSync(League league) {
        if (preferences == null) return null;
        // -1 is the default that marks a missing key, and it turns into a null result.
        final long time = preferences.getLong(CALENDAR_LAST_SYNC + league, -1);
        if (time == -1) return null;
        // withMillis keeps the time zone of now, so the saved instant becomes a date in the
        // device's default zone.
        return DateTime.now().withMillis(time).toLocalDate();
    }

    /**
     * One flag per league, keyed by the alert prefix plus the league's toString; it stays false
     * until the setter below runs.
     */
    public boolean isNotificationsSettingsAlertShowed(@NonNull League league) {
        return preferences.getBoolean(KEY_NOTIFICATIONS_ALERT_SHOWED + league.toString(), false);
    }

    public void setNotificationsSettingsAlertShowed(@NonNull League league) {
        preferences.edit().putBoolean(KEY_NOTIFICATIONS_ALERT_SHOWED + league.toString(), true).apply();
    }

    public void updateFollowingTeams(Set<String> teams, League league) {
        if (preferences == null) return;
        // setCurrentLeague also sends analytics events.
        // getCurrentLeague falls back to NBA, so the stored key tells whether a league was chosen.
        if (!preferences.contains(CURRENT_LEAGUE) && teams.size() > 0) setCurrentLeague(league);
        final String lowercaseLeagueName = league.toString().toLowerCase();
        // For example, a league whose text is "MLB" gives "follow_mlb_teams".
        String key = String.format(FOLLOW_TEAMS, lowercaseLeagueName);
        preferences.edit().putStringSet(key, teams).apply();
    }

    public Set<String> getFollowingTeams(League league) {
        if (preferences == null) return new HashSet<>();
        final String lowercaseLeagueName = league.toString().toLowerCase();
        String key = String.format(FOLLOW_TEAMS, lowercaseLeagueName);
        // When nothing is saved, the default is a new empty set; a saved set is the one
        // SharedPreferences holds, so callers should not modify it.
        return preferences.getStringSet(key, new HashSet<>());
    }

    public boolean getMyScores() {
        return preferences != null && preferences.getBoolean(MYSCORES, false);
    }

    public void setMyScores(boolean state) {
        if (preferences == null) return;
        preferences.edit().putBoolean(MYSCORES, state).apply();
    }

    public boolean getVisibleHighlights() {
        // Highlights default to visible, even when storage is missing, unlike the other flags
        // here, which default to false.
        return preferences == null || preferences.getBoolean(HIGHLIGHTS, true);
    }

    public void setVisibleHighlights(boolean state) {
        if (preferences == null) return;
        preferences.edit().putBoolean(HIGHLIGHTS, state).apply();
    }

    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Listeners hear only changes to the "UserInfo" file, not to the default preferences file.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public String getMLBStatsLeague() {
        if (preferences == null) return "American";
        return preferences.getString(MLB_STATS_LEAGUE, "American");
    }

    public void setMLBStatsLeague(String league) {
        if (preferences == null) return;
        preferences.edit().putString(MLB_STATS_LEAGUE, league).apply();
    }

    public boolean isClutchmomentsChecked() {
        return preferences.getBoolean(CLUTCHMOMENTS_CHECKED, false);
    }

    public void setClutchmomentsChecked() {
        preferences.edit().putBoolean(CLUTCHMOMENTS_CHECKED, true).apply();
    }

    /**
     * Order matters: the user id is removed first, and apply updates memory at once, so the
     * background channel update started next sees no logged user and syncChannels deletes the user
     * tags.
     */
    public void logout(@NonNull Context context) {
        preferences.edit().remove(KEY_USER_PARSE_OBJECT_ID).apply();
        LoginManager.getInstance().logOut();
        PushManager.updateChannelsAsync(context);
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
    }

    public String getLoggedUserObjectId() {
        return preferences.getString(KEY_USER_PARSE_OBJECT_ID, null);
    }

    public void setLoggedObjectId(@NonNull Context context, String userObjectId) {
        // A null id counts as a logout; a non-null id is stored and push channels are refreshed,
        // so syncChannels adds the user tags.
        if (userObjectId == null) {
            logout(context);
        } else {
            preferences.edit().putString(KEY_USER_PARSE_OBJECT_ID, userObjectId).apply();
            PushManager.updateChannelsAsync(context);
        }
    }

    public boolean isLogged() {
        return getLoggedUserObjectId() != null;
    }

    public boolean canUpdateAchievements() {
        // A missing timestamp reads as 0, so the elapsed time is huge and the first check returns
        // true; 24 * 60 * 60 * 1000 = 86,400,000 ms, and exactly one day is not enough because the
        // test is strictly greater.
        long timePassed = DateTime.now().getMillis() - preferences.getLong(KEY_LAST_UPDATE_ACHIEVEMENTS, 0);
        return timePassed > 24 * 60 * 60 * 1000;
    }

    public void setLastUpdateAchievements() {
        setLastUpdate(KEY_LAST_UPDATE_ACHIEVEMENTS);
    }

    private void setLastUpdate(String where) {
        preferences.edit().putLong(where, DateTime.now().getMillis()).apply();
    }

    /**
     * With the key removed, the next canUpdateAchievements call returns true.
     */
    public void resetLastUpdateAchievements() {
        preferences.edit().remove(KEY_LAST_UPDATE_ACHIEVEMENTS).apply();
    }

    private LocalDate getLastAppStartedDate() {
        // A missing date defaults to today's text, so callers must also check contains to tell a
        // first run from a second run on the same day.
        String date = preferences.getString(KEY_LAST_APP_STARTED, LocalDate.now().toString());
        return new LocalDate(date);
    }

    /**
     * Keeps a count of consecutive days: a day already recorded is ignored, the day after the
     * saved date adds one, and any other gap resets to zero. Example: the first run saves today
     * with count 0, runs on the next two days give 1 then 2, and skipping a day resets to 0.
     */
    public void updateLastAppStarted() {
        LocalDate today = LocalDate.now();
        LocalDate lastDate = getLastAppStartedDate();
        // Returns early only when today is already saved; on a first run the default date equals
        // today but the key is absent, so the counter is reset and today saved.
        if (lastDate.isEqual(today) && preferences.contains(KEY_LAST_APP_STARTED)) return;

        LocalDate yesterday = today.minusDays(1);
        if (yesterday.isEqual(lastDate)) {
            incrementAppStartRow();
        } else {
            resetAppStartRow();
        }

        // Saved as LocalDate.toString text (yyyy-MM-dd), which getLastAppStartedDate parses back.
        preferences.edit().putString(KEY_LAST_APP_STARTED, today.toString()).apply();
    }

    public int getAppStartRow() {
        return preferences.getInt(KEY_APP_START_COUNT, 0);
    }

    private void incrementAppStartRow() {
        int oldCount = getAppStartRow();
        int newCount = oldCount + 1;
        preferences.edit().putInt(KEY_APP_START_COUNT, newCount).apply();
    }

    public void resetAppStartRow() {
        preferences.edit().putInt(KEY_APP_START_COUNT, 0).apply();
    }

    /**
     * Uses one of two clocks: once the user has shared, only the last share time counts and the
     * alert returns after more than 20 days; before any share, the last-shown time counts and the
     * alert returns after more than 5 days. The never-show flag overrides both.
     */
    public boolean canShowShareAlert() {
        long lastShareAlertMs = preferences.getLong(KEY_LAST_SHARE_ACTION_TIMESTAMP, 0);
        boolean neverShow = preferences.getBoolean(KEY_NEVER_SHOW_SHARE_ALERT, false);
        if (neverShow) return false;
        if (lastShareAlertMs > 0) {
            DateTime usersLastShareUsAction = new DateTime(lastShareAlertMs);
            if (usersLastShareUsAction.plusDays(20).isBefore(DateTime.now())) {
                return true;
            }
        } else {
            DateTime lastShowedTime = new DateTime(preferences.getLong(KEY_LAST_SHOWED_SHARE_ALERT, 0));
            if (lastShowedTime.plusDays(5).isBefore(DateTime.now())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any positive value here switches canShowShareAlert to the 20-day rule.
     */
    public void setLastShareActionTimestamp() {
        preferences.edit().putLong(KEY_LAST_SHARE_ACTION_TIMESTAMP, DateTime.now().getMillis()).apply();
    }

    public void setShowedShareAlertTimestamp() {
        preferences.edit().putLong(KEY_LAST_SHOWED_SHARE_ALERT, DateTime.now().getMillis()).apply();
    }

    public void setNeverShowShareAlert() {
        preferences.edit().putBoolean(KEY_NEVER_SHOW_SHARE_ALERT, true).apply();
    }

    public DateTime getLastShareActionDateTime() {
        // When no share has been recorded, this is the epoch instant, millisecond 0.
        long timestamp = preferences.getLong(KEY_LAST_SHARE_ACTION_TIMESTAMP, 0);
        return new DateTime(timestamp);
    }

    public void setReferralUserId(String id) {
        preferences.edit().putString(KEY_REFERRAL_USER_ID, id).apply();
    }

    public void setReferralMatchId(String id) {
        preferences.edit().putString(KEY_REFERRAL_MATCH_ID, id).apply();
    }

    public void removeReferral() {
        preferences.edit().remove(KEY_REFERRAL_USER_ID).remove(KEY_REFERRAL_MATCH_ID).apply();
    }

    @Nullable
    public String getReferralUserId() {
        return preferences.getString(KEY_REFERRAL_USER_ID, null);
    }

    @Nullable
    public String getReferralMatchId() {
        return preferences.getString(KEY_REFERRAL_MATCH_ID, null);
    }

    //Save betting congratulation flag
    public void saveCongratulateBetting(){
        preferences.edit().putBoolean(KEY_CONGRATULATE_BETTING,true).apply();
    }

    //Remove betting congratulation flag
    public void removeCongratulateBetting(){
        preferences.edit().remove(KEY_CONGRATULATE_BETTING).apply();
    }

    //Check betting congratulation flag
    public boolean needCongratulateBetting(){
        return preferences.getBoolean(KEY_CONGRATULATE_BETTING,false);
    }


    //Save betting push JSON
    public void saveBettingJsonPush(String json){
        preferences.edit().putString(KEY_BETTING_MATCH,json).apply();
    }

    //Get betting push JSON
    public String getBettingJsonPush() {
        return preferences.getString(KEY_BETTING_MATCH,"");
    }
}
