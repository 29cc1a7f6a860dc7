/*
 * Maps pager positions to titles and fragments for an NFL match, with one set of pages for stream
 * mode and one for news mode. Stream positions 0 to 3 give the box score, stream, matchup and
 * play-by-play pages; news positions 0 and 1 give team news and the matchup. Title lookups return
 * an empty string for any other position, while fragment lookups throw IllegalArgumentException.
 * The box score page is also handed to setBoxScoreFragment when it is created.
 */
package com.dalnolin.app.stream.nfl;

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

public class NFLFragmentAdapter extends BoxScoreInstanceFragmentAdapter {
    /**
     * Package-private, so only classes in this package build it; every argument is passed
     * unchanged to the base adapter.
     */
    NFLFragmentAdapter(@NonNull Context context,
                       @NonNull FragmentManager fragmentManager,
                       @NonNull Match match,
                       String streamElementId, FragmentAdapter.State state) {
        super(context, fragmentManager, match, streamElementId, state);
    }

    @Override
    protected CharSequence getStreamTitle(int position) {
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
                // Unknown positions get a blank title instead of an exception.
                return "";
        }
    }

    @Override
    protected CharSequence getNewsTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.news);
            case 1:
                return context.getString(R.string.title_matchup);
            default:
                return "";
        }
    }

    @Override
    protected Fragment getNewsFragment(int position) {
        switch (position) {
            case 0:
                // Team news needs both teams' server ids, home team first. If either team is
                // missing, a plain empty Fragment fills the page so the pager still has a page at
                // position 0.
                if (match.getAwayTeam() != null && match.getHomeTeam() != null)
                    return TeamNewsFragment.newInstanceNFL(new String[]{match.getHomeTeam().getServerId(), match.getAwayTeam().getServerId()});
                else
                    return new Fragment();
            case 1:
                return NFLMatchUpFragment.newInstance(match.getSportRadarId(), match.getId());
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    protected Fragment getStreamFragment(int position) {
        switch (position) {
            case 0:
                // The box score page is registered with the base adapter each time it is created,
                // so the base holds the most recent instance.
                BoxScoreFragment fragment = (BoxScoreFragment) BoxScoreFragment.newInstanceNFL(match.getSportRadarId(), match.getId());
                setBoxScoreFragment(fragment);
                return fragment;
            case 1:
                return StreamFragment.newInstanceNFL(match.getSportRadarId(), match.getId(), streamElementId);
            case 2:
                return NFLMatchUpFragment.newInstance(match.getSportRadarId(), match.getId());
            case 3:
                return PlayByPlayFragment.newInstanceNFL(match.getSportRadarId(), match.getId());
            default:
                throw new IllegalArgumentException();
        }
    }
    @Override
    protected int getNewsPagesCount() {
        // Must equal the number of cases handled by getNewsTitle and getNewsFragment; a larger
        // count would reach the IllegalArgumentException in getNewsFragment.
        return 2;
    }
}
