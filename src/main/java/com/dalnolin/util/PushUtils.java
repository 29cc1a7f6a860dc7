/*
 * Keeps the Parse push channel subscriptions in step with the followed teams and the notification
 * preference. updateChannels reads the preference suffix on the calling thread, then a background
 * thread builds one channel per followed team as its alias plus that suffix, subscribes the ones
 * missing from the current installation and unsubscribes every other current channel except the
 * moments channel. With the preference at "none" no channel is subscribed, so every current
 * channel apart from the moments channel is dropped.
 */
package com.dalnolin.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalnolin.R;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.dao.TeamDao;
import com.parse.ParseInstallation;
import com.parse.ParsePush;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PushUtils {

    private static final String NONE = "none";

    public static void updateChannels(final Context context, final TeamDao dao) {

        final SharedPreferences prefs;

        try {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        } catch (NullPointerException e) {
            return;
        }

        // The suffix is appended to each team alias, so alias "abc" with suffix "_x" gives channel
        // "abc_x".
        final String suffix = prefs.getString("preference_team_notifications", NONE);

        // Loading all teams and querying the installation happen off the calling thread.
        new Thread() {
            @Override
            public void run() {
                List<Team> teams = dao.loadAll();
                List<String> channels = new ArrayList<>();
                List<String> subscribedList = ParseInstallation.getCurrentInstallation().getList("channels");
                // An installation with no channel list is treated as subscribed to nothing.
                if (subscribedList == null) {
                    subscribedList = new ArrayList<>();
                }
                HashSet<String> subscribed = new HashSet<>(subscribedList);

                for (Team team : teams) {
                    // A null following flag counts as not following.
                    if ((team.getFollowing() == null ? false : team.getFollowing())) {
                        channels.add(team.getAlias() + suffix);
                    }
                }

                if (!suffix.equals(NONE)) {
                    for (String channel : channels) {
                        if (!subscribed.contains(channel)) {
                            ParsePush.subscribeInBackground(channel);
                        }
                        // Wanted channels are removed from the set, so what remains afterwards is
                        // exactly what the loop below unsubscribes.
                        subscribed.remove(channel);
                    }
                }

                // drop every remaining channel except the moments channel
                for (String sub : subscribed) {
                    if (!sub.equals(context.getResources().getString(R.string.clutchmoments_channel))) {
                        ParsePush.unsubscribeInBackground(sub);
                    }
                }
            }
        }.start();
    }
}
