/*
 * Maps NBA stream-screen tab positions to titles and fragments. Stream tabs run in this order: box
 * score, stream, matchup, play-by-play. The news tabs are team news for both teams and the
 * matchup. Each fragment receives the match's SportRadar id and local id.
 */
package com.dalnolin.app.stream.nba;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalnolin.R;
import com.dalnolin.app.stream.base.BoxScoreFragment;
import com.dalnolin.app.stream.base.FragmentAdapter;
import com.dalnolin.app.stream.base.PlayByPlayFragment;
import com.dalnolin.app.stream.base.StreamFragment;
import com.dalnolin.app.teams.news.TeamNewsFragment;
import com.dalnolin.model.base.Match;

import java.util.ArrayList;
import java.util.List;

public class NBAFragmentAdapter extends FragmentAdapter {

	NBAFragmentAdapter(@NonNull Context context, @NonNull FragmentManager fm, @NonNull Match match, String streamElementId, State state) {
		super(context, fm, match, streamElementId, state);
	}

	@Override
	protected CharSequence getStreamTitle(int position) {
		// Positions 0 to 3 match the fragments in getStreamFragment, and any other position gets
		// an empty title.
		switch (position) {
			case 0:
				return context.getString(R.string.title_boxscore);
			case 1:
				return context.getString(R.string.title_stream);
			case 2:
				return context.getString(R.string.title_matchup);
			case 3:
				return context.getString(R.string.title_play_by_play);
			default:
				return "";
		}
	}

	@Override
	protected Fragment getNewsFragment(int position) {
		switch (position) {
			case 0:
				// A team that has not been loaded is skipped, so the array holds zero, one or two
				// server ids, home team first.
				List<String> ids = new ArrayList<>();
				if (match.getHomeTeam() != null)
					ids.add(match.getHomeTeam().getServerId());
				if (match.getAwayTeam() != null)
					ids.add(match.getAwayTeam().getServerId());
				return TeamNewsFragment.newInstanceNBA(ids.toArray(new String[ids.size()]));
			case 1:
				return NBAMatchUpFragment.newInstance(match.getSportRadarId(), match.getId());
			// Only positions 0 and 1 are valid here, and any other position throws.
			default:
				throw new IllegalArgumentException();
		}
	}

	@Override
	protected Fragment getStreamFragment(int position) {
		switch (position) {
			case 0:
				return BoxScoreFragment.newInstanceNBA(match.getSportRadarId(), match.getId());
			case 1:
				return StreamFragment.newInstanceNBA(match.getSportRadarId(), match.getId(), streamElementId);
			case 2:
				return NBAMatchUpFragment.newInstance(match.getSportRadarId(), match.getId());
			case 3:
				return PlayByPlayFragment.newInstanceNBA(match.getSportRadarId(), match.getId());
			// Positions outside 0 to 3 throw instead of returning null.
			default:
				throw new IllegalArgumentException();
		}
	}
}
