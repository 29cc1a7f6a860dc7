/*
 * Keeps the realtime database connected only while the app is in the foreground, and keeps team
 * updates running for the current league. onAppCreated starts updates for the stored league and
 * registers a preference listener. When "current_league" changes, the listener stops the old
 * league's updates before starting the new one, and onAppDestroyed unregisters the listener and
 * stops updates. The league is cached in localLeague so the right helper can be stopped later.
 */
package com.dalnolin.firebase;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dalnolin.app.base.BaseActivityLifecycleCallbacks;
import com.dalnolin.model.property.League;
import com.dalnolin.util.Prefs;
import com.firebase.client.Firebase;

public class FirebaseOnlineAndTeamUpdatesManager extends BaseActivityLifecycleCallbacks {

    private SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key.equals("current_league")) {
                stopTeamUpdates(localLeague);
                localLeague = Prefs.get().getCurrentLeague();
                startTeamUpdates(localLeague);
            }
        }
    };
    private League localLeague;

    private void stopTeamUpdates(League league) {
        // A null league skips the call, so starting or stopping with no league does nothing.
        if (league != null) {
            FirebaseHelper.getOrCreateHelper(league).stopTeamUpdates();
        }
    }

    @Override
    protected void onAppStarted(Activity activity) {
        Firebase.goOnline();
    }

    @Override
    protected void onAppCreated(Activity activity) {
        localLeague = Prefs.get().getCurrentLeague();
        startTeamUpdates(localLeague);
        Prefs.get().registerOnChangeListener(listener);
    }

    private void startTeamUpdates(League league) {
        if (league != null) {
            FirebaseHelper.getOrCreateHelper(league).startTeamUpdates();
        }
    }

    @Override
    protected void onAppStopped(Activity activity) {
        Firebase.goOffline();
    }

    @Override
    protected void onAppDestroyed(Activity activity) {
        Prefs.get().unregisterOnChangeListener(listener);
        stopTeamUpdates(localLeague);
    }
}
