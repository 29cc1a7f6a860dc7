/*
 * Flips a team's following flag off the main thread and saves it. It then posts a DataChangedEvent
 * for Team on the default EventBus and has the pager refresh its followed teams.
 */
package com.dalnolin.app.teams.choose;

import android.os.AsyncTask;

import com.dalnolin.model.entities.Team;
import com.dalnolin.util.events.DataChangedEvent;

import org.greenrobot.eventbus.EventBus;

class ToggleFollowingTask extends AsyncTask<Void, Void, Void> {
    final TeamsListFragment fragment;
    final Team team;

    ToggleFollowingTask(TeamsListFragment fragment, Team team) {
        this.fragment = fragment;
        this.team = team;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The flag is read and written in the same task, so two quick taps run two separate flips.
        boolean following = team.getFollowing();
        team.setFollowing(!following);
        team.update();
        EventBus.getDefault().post(new DataChangedEvent(Team.class));
        TeamsPagerFragment.updateFollowingTeams();
        return null;
    }
}
