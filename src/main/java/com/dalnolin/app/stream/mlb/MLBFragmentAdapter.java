/*
 * Maps tab positions in an MLB match screen to titles and fragments, on top of the shared box
 * score adapter base. Stream positions 0 to 3 are box score, stream, matchup and play-by-play,
 * each built from the match's SportRadar id and local id. News positions 0 and 1 are team news and
 * matchup. The box score fragment is handed to the base class through setBoxScoreFragment whenever
 * it is created.
 */
package com.dalnolin.app.stream.mlb;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalnolin.R;
import com.dalnolin.app.stream.base.BoxScoreFragment;
import com.dalnolin.app.stream.base.BoxScoreInstanceFragmentAdapter;
import com.dalnolin.app.stream.base.FragmentAdapter;
import com.dalnolin.app.stream.base.PlayByPlayFragment;
import com.dalnolin.app.stream.base.StreamFragment;
import com.dalnolin.app.teams.news.TeamNewsFragment;
import com.dalnolin.model.base.Match;

public class MLBFragmentAdapter extends BoxScoreInstanceFragmentAdapter {

    MLBFragmentAdapter(@NonNull Context context, @NonNull FragmentManager fragmentManager, @NonNull Match match, String streamElementId, FragmentAdapter.State preferredState) {
        super(context, fragmentManager, match, streamElementId, preferredState);
    }

    @Override
    protected CharSequence getStreamTitle(int pos) {
        switch (pos) {
            case 0:
                return context.getString(R.string.title_boxscore);
            case 1:
                return context.getString(R.string.title_stream);
            case 2:
                return context.getString(R.string.title_matchup);
            case 3:
                return context.getString(R.string.title_result_play_screen);
        }
        // An unknown position gets an empty title, whereas the fragment getters below throw for
        // one.
        return "";
    }

    @Override
    protected Fragment getNewsFragment(int pos) {
        switch (pos) {
            case 0:
                // Team news needs both teams' server ids, home first, so a blank Fragment fills
                // the tab when either team is missing.
                if (match.getAwayTeam() != null && match.getHomeTeam() != null) {
                    return TeamNewsFragment.newInstanceMLB(new String[]{match.getHomeTeam().getServerId(), match.getAwayTeam().getServerId()});
                } else {
                    return new Fragment();
                }
            case 1:
                return MLBMatchUpFragment.newInstance(match.getSportRadarId(), match.getId());
        }
        throw new IllegalArgumentException();
    }

    @Override
    protected Fragment getStreamFragment(int pos) {
        switch (pos) {
            case 0:
                BoxScoreFragment fragment = (BoxScoreFragment) BoxScoreFragment.newInstanceMLB(match.getSportRadarId(), match.getId());
                // Registers the newly created box score fragment with the base adapter each time
                // this tab's fragment is built.
                setBoxScoreFragment(fragment);
                return fragment;
            case 1:
                return StreamFragment.newInstanceMLB(match.getSportRadarId(), match.getId(), streamElementId);
            case 2:
                return MLBMatchUpFragment.newInstance(match.getSportRadarId(), match.getId());
            case 3:
                return PlayByPlayFragment.newInstanceMLB(match.getSportRadarId(), match.getId());
        }
        throw new IllegalArgumentException();
    }
}
