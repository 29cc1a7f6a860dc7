/*
 * Holds app-wide user settings in SharedPreferences behind an eagerly created singleton. init must
 * supply the preferences first: until then each setter does nothing and each getter returns its
 * default, while the two listener methods call the preferences directly. The follow set and the
 * my-scores flag are also cached in fields after their first read or write; all other values are
 * read from the preferences on each call.
 */
package com.dalnolin.model;

import android.content.SharedPreferences;

import com.dalnolin.app.contests.ContestState;

import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class UserInfo {

    private static UserInfo ourInstance = new UserInfo();

    /**
     * These are the key names under which values are saved; registered change listeners receive
     * these same strings.
     */
    private static final String CALENDAR_LAST_SYNC = "calendar_last_sync";
    private static final String FOLLOW_TEAMS = "follow_teams";
    public static final String MYSCORES = "myscores";
    private static final String CONTESTS_LAST_LOAD = "contests_last_load";
    public static final String WAS_FIRST_LAUNCH = "WAS_FIRST_LAUNCH";
    public static final String START_TIMER = "start_timer";
    public static final String CAN_SHOW_CONTEST = "CAN_SHOW_CONTEST";
    private SharedPreferences preferences;
    /**
     * Cache of the stored follow set; null means it has not been read yet or nothing is stored.
     */
    private Set<String> followTeamsId = null;
    /**
     * Boxed so that null can mean the flag has not yet been read from preferences.
     */
    private Boolean myScores = null;

    public static UserInfo getInstance() {
        return ourInstance;
    }

    private UserInfo() {

    }

    /**
     * Replaces the preferences without clearing the two caches, so values cached from an earlier
     * instance stay in use.
     */
    public void init(SharedPreferences pref) {
        preferences = pref;
    }

    /**
     * Saves the current time as milliseconds since the epoch.
     */
    public void setContestsLastLoad() {
        if (preferences != null) {
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            preferences.edit()
                    .putLong(CONTESTS_LAST_LOAD, DateTime.now().getMillis())
                    .apply();
        }
    }

    public long getContestsLastLoad() {
        long result = 0;
        if (preferences != null) {
            // -1 marks a value that was never saved; the method then reports 0.
            long mills = preferences.getLong(CONTESTS_LAST_LOAD, -1);
            if (mills != -1) {
                // The round trip through DateTime returns the same millisecond value.
                result = new DateTime(mills).getMillis();
            }
        }
        return result;
    }

    public void setWasFirstLaunch() {
        if (preferences != null) {
            preferences.edit()
                    .putBoolean(WAS_FIRST_LAUNCH, true)
                    .apply();
        }
    }

    public void deleteCalendarSync() {
        if (preferences != null) {
            preferences.edit()
                    .remove(CALENDAR_LAST_SYNC)
                    .apply();
        }
    }

    public boolean isWasFirstLaunch() {
        boolean result = false;
        if (preferences != null) {
            result = preferences.getBoolean(WAS_FIRST_LAUNCH, false);
        }
        return result;
    }

    public boolean isCanShowContest() {
        boolean result = false;
        if (preferences != null) {
            result = preferences.getBoolean(CAN_SHOW_CONTEST, false);
        }
        return result;
    }

    public void setCanShowContest(boolean can) {
        if (preferences != null) {
            preferences.edit()
                    .putBoolean(CAN_SHOW_CONTEST, can)
                    .apply();
        }
    }

    public void saveCalendarLastSync(DateTime localDate) {
        if (preferences != null) {
            preferences.edit()
                    .putLong(CALENDAR_LAST_SYNC, localDate.getMillis())
                    .apply();
        }
    }

    public LocalDate loadCalendarLastSync() {
        LocalDate result = null;
        if (preferences != null) {
            long mills = preferences.getLong(CALENDAR_LAST_SYNC, -1);
            if (mills != -1) {
                // withMillis keeps the zone of now(), so the date is the one that instant falls on
                // in the default time zone.
                result = DateTime.now()
                        .withMillis(mills).toLocalDate();
            }
        }
        return result;
    }

    public void updateFollowingTeams(Set<String> selectedIds) {
        if (preferences != null) {
            // The cache is updated only when preferences exist, which keeps it in step with what
            // is stored.
            followTeamsId = selectedIds;
            preferences.edit()
                    .putStringSet(FOLLOW_TEAMS, selectedIds)
                    .apply();
        }
    }

    public Set<String> getFollowingTeams() {
        Set<String> result = null;
        if (followTeamsId != null) {
            result = followTeamsId;
        } else if (preferences != null) {
            // With nothing stored this stays null, so each later call reads the preferences again.
            followTeamsId = preferences.
                    getStringSet(FOLLOW_TEAMS, null);
            result = followTeamsId;
        }
        return result;
    }

    public boolean getMyScores() {
        boolean result = false;
        if (myScores != null) {
            result = myScores;
        } else if (preferences != null) {
            myScores = preferences.
                    getBoolean(MYSCORES, false);
            result = myScores;
        }
        return result;
    }

    public void setMyScores(boolean isMyScores) {
        if (preferences != null) {
            myScores = isMyScores;
            preferences.edit()
                    .putBoolean(MYSCORES, isMyScores)
                    .apply();
        }
    }

    public ContestState getContestState(String shortName) {
        ContestState result = null;
        if (preferences != null) {
            // The contest short name itself serves as the key; the stored text is matched
            // case-insensitively against NEVER and SHARED, and any other value gives null.
            String mode = preferences.getString(shortName, null);
            if (mode != null) {
                if (mode.equalsIgnoreCase(ContestState.NEVER.toString())) {
                    result = ContestState.NEVER;
                } else if (mode.equalsIgnoreCase(ContestState.SHARED.toString())) {
                    result = ContestState.SHARED;
                }
            }
        }
        return result;
    }

    public void setContestState(String shortName, ContestState  contestState) {
        if (preferences != null) {
            // Stores the enum's toString() form, which getContestState compares against.
            preferences.edit()
                    .putString(shortName, contestState.toString())
                    .apply();
        }
    }

    public void registerOnSharedPreferenceChangeListener
            (SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // There is no null check here, so init must have run before a listener is registered or
        // unregistered.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener
            (SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void stopTimer() {
        // START_TIMER only records whether a timer should be running; isTimerStart reads it back
        // and defaults to false.
        if (preferences != null) {
            preferences.edit()
                    .putBoolean(START_TIMER, false)
                    .apply();
        }
    }

    public void startTimer() {
        if (preferences != null) {
            preferences.edit()
                    .putBoolean(START_TIMER, true)
                    .apply();
        }
    }

    public boolean isTimerStart() {
        boolean result = false;
        if (preferences != null) {
            result = preferences.getBoolean(START_TIMER, false);
        }
        return result;
    }
}
