/*
 * Supplies the two pages of an Olympic match screen: page 0 is the stream or team-news page and
 * page 1 is the matchup page. Both fragment getters return the same OlympicMatchUpFragment for
 * page 1 and differ only on page 0, using the match and streamElementId held by the base adapter.
 */
package com.dalnolin.app.stream.olympic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalnolin.R;
import com.dalnolin.app.stream.base.FragmentAdapter;
import com.dalnolin.app.stream.base.StreamFragment;
import com.dalnolin.app.teams.news.TeamNewsFragment;
import com.dalnolin.model.base.Match;

public class OlympicFragmentAdapter extends FragmentAdapter {

    OlympicFragmentAdapter(@NonNull Context context, @NonNull FragmentManager fm, @NonNull Match match, String streamElementId, FragmentAdapter.State state) {
        super(context, fm, match, streamElementId, state);
    }

    @Override
    protected CharSequence getStreamTitle(int position) {
        // Positions outside 0..1 get an empty title rather than an exception, unlike the fragment
        // getters below.
        switch (position) {
            case 0:
                return context.getString(R.string.title_stream);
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
                try {
                    // Team news is built from both teams' server ids in the order home, then away.
                    return TeamNewsFragment.newInstanceOlympic(new String[]{
                            match.getHomeTeam().getServerId(),
                            match.getAwayTeam().getServerId()});
                }catch (NullPointerException e){
                    return new Fragment();
                }
            case 1:
                return OlympicMatchUpFragment.newInstance(match.getSportRadarId(), match.getId());
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    protected Fragment getStreamFragment(int position) {
        switch (position) {
            case 0:
                // Page 0 shows the live event stream, keyed by the Sportradar id and local id,
                // with streamElementId passed through.
                return StreamFragment.newInstanceOlympic(match.getSportRadarId(), match.getId(), streamElementId);
            case 1:
                return OlympicMatchUpFragment.newInstance(match.getSportRadarId(), match.getId());
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    protected int getStreamPagesCount() {
        // Must match the cases handled by the getters above; asking them for position 2 or higher
        // throws IllegalArgumentException.
        return 2;
    }
}
