/*
 * Keeps the device's OneSignal tags in step with the followed teams and the notification toggles
 * in the default SharedPreferences. Each update builds a new instance: the constructor loads
 * followed teams from the database, first refreshing them from Firebase when counts disagree.
 * updateChannels then fetches the current tags, checkChannels queues tags to add or drop, and
 * syncChannels sends both queues in one sendTags call. The lists only grow and are never cleared,
 * so each run uses a new instance; updateChannelsAsync runs the whole thing on its own thread.
 */
package com.dalnolin.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dalnolin.R;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.entities.TeamDao;
import com.dalnolin.model.property.League;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {

    /**
     * Tag keys that are not channels; isTeamChannel leaves them out, and syncChannels writes or
     * deletes them according to the login state.
     */
    private final String TAG_PARSE_USER_ID = "parseUserId";
    private final String TAG_CLUTCHBOARD_NOTIFICATIONS = "clutchboard_notifications";

    /**
     * A team channel is prefix + team alias + suffix, where the suffix is the user's notification
     * level for that league.
     */
    private final Map<League, String> prefixes = new HashMap<>();
    private final Map<League, String> suffixes = new HashMap<>();

    private final List<String> channelsForDelete = new ArrayList<>();
    private final List<String> channelsForAdd = new ArrayList<>();
    /**
     * Tag keys now on the device, taken from OneSignal.getTags; checkTeams and checkChannels
     * remove entries as they handle them.
     */
    private final List<String> subscribedChannelsList = new ArrayList<>();

    private final Context context;
    private final SharedPreferences prefs;
    private final List<Team> teams;

    /**
     * Can block the calling thread while teams refresh; updateChannelsAsync calls it on a new
     * thread.
     */
    public PushManager(Context context) {
        final TeamDao teamDao = Session.get().getTeamDao();
        List<Team> allTeams = teamDao.queryBuilder().where(TeamDao.Properties.Following.eq(1)).list();
        // When the followed-team count in Prefs differs from the database count of rows with
        // Following = 1, each league's team data is refreshed and the query run again.
        if (Prefs.get().getTeamsSize() != allTeams.size()) {
            Semaphore semaphore = FirebaseHelper.NBA().startTeamUpdates();
            // Acquiring and then releasing at once waits until the semaphore has a permit without
            // keeping it; the league's updates are stopped before the next league starts.
            semaphore.acquireUninterruptibly();
            semaphore.release();
            FirebaseHelper.NBA().stopTeamUpdates();

            semaphore = FirebaseHelper.MLB().startTeamUpdates();
            semaphore.acquireUninterruptibly();
            semaphore.release();
            FirebaseHelper.MLB().stopTeamUpdates();

            semaphore = FirebaseHelper.NFL().startTeamUpdates();
            semaphore.acquireUninterruptibly();
            semaphore.release();
            FirebaseHelper.NFL().stopTeamUpdates();

            semaphore = FirebaseHelper.OLYMPIC().startTeamUpdates();
            semaphore.acquireUninterruptibly();
            semaphore.release();
            FirebaseHelper.OLYMPIC().stopTeamUpdates();

            allTeams = teamDao.queryBuilder().where(TeamDao.Properties.Following.eq(1)).list();
        }
        this.teams = allTeams;
        this.context = context;
        // The app's default preferences file, not the "UserInfo" file behind Prefs.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefixes.put(League.NBA, "");
        prefixes.put(League.MLB, "MLB_");
        prefixes.put(League.OLYMPIC, "OLY_");
        prefixes.put(League.NFL, "NFL_");
        // Defaults when unset: "_all" for NBA and OLYMPIC, "_scoring_match_start_and_end" for MLB
        // and NFL; a saved value of "none" makes checkTeams skip that league's teams.
        suffixes.put(League.NBA, prefs.getString(context.getResources().getString(R.string.nba_preferences_team_notifications), "_all"));
        suffixes.put(League.MLB, prefs.getString(context.getResources().getString(R.string.mlb_preferences_team_notifications), "_scoring_match_start_and_end"));
        suffixes.put(League.OLYMPIC, prefs.getString(context.getResources().getString(R.string.olympic_preferences_team_notifications), "_all"));
        suffixes.put(League.NFL,prefs.getString(context.getResources().getString(R.string.nfl_preferences_team_notifications),"_scoring_match_start_and_end"));
    }

    public static void updateChannels(Context context) {
        if (Looper.getMainLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("do not update channels in main thread");
        }
        PushManager channelsManager = new PushManager(context);
        channelsManager.updateChannels();
    }

    /**
     * Starts a new thread with no result or completion signal, so callers cannot tell when the
     * tags were sent.
     */
    public static void updateChannelsAsync(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                updateChannels(context);
            }
        }).start();
    }

    /**
     * The fetch is asynchronous: the list is filled, the queues built and the tags sent only
     * inside the callback.
     */
    private void updateChannels() {
        OneSignal.getTags(new OneSignal.GetTagsHandler() {

            @Override
            public void tagsAvailable(final JSONObject tags) {
                if (tags != null) {
                    Iterator<String> it = tags.keys();
                    while (it.hasNext()) {
                        subscribedChannelsList.add(it.next());
                    }
                }
                checkChannels();
                syncChannels();
            }
        });
    }

    public void unsubscribe(String channel) {
        if (channel == null) return;
        channelsForDelete.add(channel);
    }

    public void subscribe(String channel) {
        if (channel == null) return;
        channelsForAdd.add(channel);
    }

    private void checkChannels() {
        // checkTeams must run first: it removes each followed team's current tag from the list, so
        // the sweep below drops only team-like tags that remain, such as those of teams no longer
        // followed.
        checkTeams();
        if (subscribedChannelsList.size() > 0) {
            for (int i = 0; i < subscribedChannelsList.size(); ) {
                String subscribedChannel = subscribedChannelsList.get(i);
                if (isTeamChannel(subscribedChannel)) {
                    unsubscribe(subscribedChannel);
                    // The index is not advanced after a removal because the next element has moved
                    // into slot i.
                    subscribedChannelsList.remove(i);
                    continue;
                }
                i++;
            }
        }
        String predictionChannel = context.getResources().getString(R.string.prediction_channel);
        // Each toggle below works the same way: when the saved flag is true (the default), the
        // channel tag is queued for removal if present; when false, it is queued for adding if
        // absent.
        if (prefs.getBoolean(context.getResources().getString(R.string.preferences_predictions), true)) {
            if (subscribedChannelsList.contains(predictionChannel)) {
                unsubscribe(predictionChannel);
            }
        } else {
            if (!subscribedChannelsList.contains(predictionChannel)) {
                subscribe(predictionChannel);
            }
        }
        String bettingChannel = context.getResources().getString(R.string.betting_channel);
        if (prefs.getBoolean(context.getResources().getString(R.string.preferences_betting), true)) {
            if (subscribedChannelsList.contains(bettingChannel)) {
                unsubscribe(bettingChannel);
            }
        } else {
            if (!subscribedChannelsList.contains(bettingChannel)) {
                subscribe(bettingChannel);
            }
        }
        String nbaClutchmomentsChannel = context.getResources().getString(R.string.clutchmoments_channel);
        if (prefs.getBoolean(context.getResources().getString(R.string.nba_preferences_clutchmoments), true)) {
            if (subscribedChannelsList.contains(nbaClutchmomentsChannel)) {
                unsubscribe(nbaClutchmomentsChannel);
            }
        } else {
            if (!subscribedChannelsList.contains(nbaClutchmomentsChannel)) {
                subscribe(nbaClutchmomentsChannel);
            }
        }
        String nbaNewsChannel = context.getResources().getString(R.string.nba_news_alerts_channel);
        if (prefs.getBoolean(context.getResources().getString(R.string.nba_preferences_news_alerts), true)) {
            if (subscribedChannelsList.contains(nbaNewsChannel)) {
                unsubscribe(nbaNewsChannel);
            }
        } else {
            if (!subscribedChannelsList.contains(nbaNewsChannel)) {
                subscribe(nbaNewsChannel);
            }
        }
        String nflClutchmomentsChannel = context.getResources().getString(R.string.nfl_clutchmoments_channel);
        if (prefs.getBoolean(context.getResources().getString(R.string.nfl_preferences_clutchmoments), true)) {
            if (subscribedChannelsList.contains(nflClutchmomentsChannel)) {
                unsubscribe(nflClutchmomentsChannel);
            }
        } else {
            if (!subscribedChannelsList.contains(nflClutchmomentsChannel)) {
                subscribe(nflClutchmomentsChannel);
            }
        }
        String nflNewsChannel = context.getResources().getString(R.string.nfl_news_alerts_channel);
        if (prefs.getBoolean(context.getResources().getString(R.string.nfl_preferences_news_alerts), true)) {
            if (subscribedChannelsList.contains(nflNewsChannel)) {
                unsubscribe(nflNewsChannel);
            }
        } else {
            if (!subscribedChannelsList.contains(nflNewsChannel)) {
                subscribe(nflNewsChannel);
            }
        }
        String mlbClutchmomentsChannel = context.getResources().getString(R.string.mlb_clutchmoments_channel);
        if (prefs.getBoolean(context.getResources().getString(R.string.mlb_preferences_clutchmoments), true)) {
            if (subscribedChannelsList.contains(mlbClutchmomentsChannel)) {
                unsubscribe(mlbClutchmomentsChannel);
            }
        } else {
            if (!subscribedChannelsList.contains(mlbClutchmomentsChannel)) {
                subscribe(mlbClutchmomentsChannel);
            }
        }
        String mlbNewsChannel = context.getResources().getString(R.string.mlb_news_alerts_channel);
        if (prefs.getBoolean(context.getResources().getString(R.string.mlb_preferences_news_alerts), true)) {
            if (subscribedChannelsList.contains(mlbNewsChannel)) {
                unsubscribe(mlbNewsChannel);
            }
        } else {
            if (!subscribedChannelsList.contains(mlbNewsChannel)) {
                subscribe(mlbNewsChannel);
            }
        }
    }

    /**
     * Any tag counts as a team channel unless it contains one of these substrings, so news,
     * clutch-moment, prediction, betting and the two user tags survive the sweep in checkChannels.
     */
    private boolean isTeamChannel(String channel) {
        return !channel.contains("clutchmoments")
                && !channel.contains("news")
                && !channel.contains(TAG_PARSE_USER_ID)
                && !channel.contains(TAG_CLUTCHBOARD_NOTIFICATIONS)
                && !channel.contains(context.getResources().getString(R.string.prediction_channel))
                && !channel.contains(context.getResources().getString(R.string.betting_channel));
    }



    private void checkTeams() {
        for (Team team : teams) {
            // Example: an MLB team with alias XYZ and the default suffix wants
            // "MLB_XYZ_scoring_match_start_and_end"; NBA has an empty prefix, so an NBA team's
            // channel starts with the alias itself.
            final String wholePrefix = prefixes.get(team.getLeague()) + team.getAlias();
            String channel = wholePrefix + suffixes.get(team.getLeague());

            String value = suffixes.get(team.getLeague());
            // Skipping here also skips the removal at the end, so a team-like old tag stays in the
            // list and the sweep in checkChannels unsubscribes it.
            if (value.equalsIgnoreCase("none")) {
                continue;
            }
            String currentChannel = null;

            // The first tag that starts with the team prefix counts as the team's current channel,
            // whatever its suffix.
            for (String subscribedChannel : subscribedChannelsList) {
                if (subscribedChannel.startsWith(wholePrefix)) {
                    currentChannel = subscribedChannel;
                    break;
                }
            }
            // A matching tag is left as it is; otherwise the wanted channel is queued and any tag
            // for an old level is queued for removal.
            if (channel.equals(currentChannel)) {
                //do nothing
            } else {
                subscribe(channel);
                if (currentChannel != null) {
                    unsubscribe(currentChannel);
                }
            }
            // Removing the handled tag keeps it out of the team sweep; when nothing matched,
            // removing null changes nothing.
            subscribedChannelsList.remove(currentChannel);
        }
    }

    private void syncChannels() {
        JSONObject jsonObject = new JSONObject();
        for (String channel : channelsForAdd) {
            try {
                jsonObject.put(channel, true);
            } catch (JSONException e) {
                //don't care
            }
        }
        // With a logged user, the notifications level (default "all") and the user id are written
        // as tags; without one, both keys are queued for deletion before the delete loop below, so
        // they are included.
        final String userObjectId = Prefs.get().getLoggedUserObjectId();
        if (userObjectId != null) {
            try {
                jsonObject.put(TAG_CLUTCHBOARD_NOTIFICATIONS, prefs.getString(context.getString(R.string.key_clutchboard_notifications), "all"));
                jsonObject.put(TAG_PARSE_USER_ID, userObjectId);
            } catch (JSONException ignored) {
            }
        } else {
            unsubscribe(TAG_CLUTCHBOARD_NOTIFICATIONS);
            unsubscribe(TAG_PARSE_USER_ID);
        }
        // Deletions go in last as empty strings, which OneSignal treats as tag removal; a key in
        // both queues ends up deleted because put overwrites.
        for (String channel : channelsForDelete) {
            try {
                jsonObject.put(channel, "");
            } catch (JSONException e) {
                //don't care
            }
        }
        OneSignal.sendTags(jsonObject);
    }
}
