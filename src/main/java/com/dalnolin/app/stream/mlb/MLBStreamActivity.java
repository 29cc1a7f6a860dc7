/*
 * Hosts the MLB version of the stream screen: it supplies the MLB live header view, the MLB
 * Firebase helper and the fragment adapter to the generic StreamActivity. It looks the match up by
 * its SportRadar id. It refreshes the relations that the views read. A matching SportRadar-id
 * change on the event bus makes the screen schedule a refresh.
 */
package com.dalnolin.app.stream.mlb;

import android.view.ViewGroup;

import com.dalnolin.app.stream.base.FragmentAdapter;
import com.dalnolin.app.stream.base.StreamActivity;
import com.dalnolin.app.stream.widget.live.LiveMatchView;
import com.dalnolin.app.stream.widget.live.MLBLiveMatchView;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.model.entities.MLBMatchDao;
import com.dalnolin.util.Session;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.MatchSportradarIdChangedEvent;

import org.greenrobot.eventbus.Subscribe;

public class MLBStreamActivity extends StreamActivity<MLBMatch> {

	@Override
	protected LiveMatchView createLiveMatchView() {
		MLBLiveMatchView mlbLiveMatchView = new MLBLiveMatchView(this);
		mlbLiveMatchView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return mlbLiveMatchView;
	}

	@Override
	protected FirebaseHelper getHelper() {
		return FirebaseHelper.MLB();
	}

	@Override
	protected MLBMatch getMatch(String matchId) {
		// greenDAO's unique() returns null when no row matches and throws when more than one does.
		return Session.get().getMLBMatchDao().queryBuilder().where(MLBMatchDao.Properties.SportRadarId.eq(matchId)).unique();
	}

	@Override
	protected void refreshMatch(MLBMatch match) {
		match.getAwayTeam();
		match.getHomeTeam();
		// resetPitches clears the cached pitch list, so the following getPitches queries the
		// database again instead of returning stale pitches. The other getters resolve each to-one
		// relation.
		match.resetPitches();
		match.getPitches();
		match.getAwayStarterPitcher();
		match.getHomeStarterPitcher();
		match.getBatter();
		match.getLoosePitcher();
		match.getPitcher();
		match.getSavedPitcher();
		match.getWinPitcher();
	}

	@Override
	protected FragmentAdapter getAdapter(FragmentAdapter.State state) {
		return new MLBFragmentAdapter(this, getSupportFragmentManager(), match, streamElementId, state);
	}

	@Override
	protected boolean isTeamsSpinnerEnabled() {
		return true;
	}

	/**
	 * Only a MatchSportradarIdChangedEvent for an MLBMatch whose id equals this screen's
	 * matchServerId schedules a refresh. Any other DataChangedEvent is ignored.
	 */
	@Subscribe
	public void onEvent(DataChangedEvent event) {
		if (event == null)
			return;

		if (event instanceof MatchSportradarIdChangedEvent) {
			MatchSportradarIdChangedEvent matchSportradarIdChangedEvent = (MatchSportradarIdChangedEvent) event;
			if (matchSportradarIdChangedEvent.getEntityClass() == MLBMatch.class && matchSportradarIdChangedEvent.getMatchSportRadarId().equals(matchServerId)) {
				scheduleRefresh();
			}
		}
	}

}
