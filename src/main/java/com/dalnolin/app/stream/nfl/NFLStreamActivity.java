/*
 * Hosts the live screen for one NFL match by filling StreamActivity's hooks with NFL specifics:
 * the live match view, the NFL Firebase helper, lookup of the match by server id and the adapter
 * for the tabs. It also receives the current event from the NFL stream and play-by-play fragments
 * and forwards it to its live match view.
 */
package com.dalnolin.app.stream.nfl;

import android.view.ViewGroup;

import com.dalnolin.app.stream.base.FragmentAdapter;
import com.dalnolin.app.stream.base.StreamActivity;
import com.dalnolin.app.stream.widget.live.LiveMatchView;
import com.dalnolin.app.stream.widget.live.NflLiveMatchView;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.NFLEvent;
import com.dalnolin.model.entities.NFLMatch;
import com.dalnolin.model.entities.NFLMatchDao;
import com.dalnolin.util.Session;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.MatchSportradarIdChangedEvent;

import org.greenrobot.eventbus.Subscribe;

public class NFLStreamActivity extends StreamActivity<NFLMatch> {

    @Override
    protected LiveMatchView createLiveMatchView() {
        // Full width, content height.
        LiveMatchView view = new NflLiveMatchView(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected FirebaseHelper getHelper() {
        return FirebaseHelper.NFL();
    }

    @Override
    protected NFLMatch getMatch(String sportRadarId) {
        // Finds the match by its server id; greenDAO's unique returns null when no row matches.
        return (NFLMatch) Session.get().getNFLMatchDao().queryBuilder()
                .where(NFLMatchDao.Properties.SportRadarId.eq(sportRadarId))
                .unique();
    }

    @Override
    protected void refreshMatch(NFLMatch match) {
        // Touching both teams makes greenDAO load and cache them now.
        match.getAwayTeam();
        match.getHomeTeam();

    }

    @Override
    protected FragmentAdapter getAdapter(FragmentAdapter.State state) {
        return new NFLFragmentAdapter(this, getSupportFragmentManager(), match, streamElementId, state);
    }

    /**
     * Same filter as the matchup fragment: scheduleRefresh runs only for a server-id change on an
     * NFL match whose id equals this activity's matchServerId.
     */
    @Subscribe
    public void onEvent(DataChangedEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof MatchSportradarIdChangedEvent) {
            final MatchSportradarIdChangedEvent matchSportradarIdChangedEvent = (MatchSportradarIdChangedEvent) event;
            if (matchSportradarIdChangedEvent.getEntityClass() == NFLMatch.class) {
                String sportRadarId = matchSportradarIdChangedEvent.getMatchSportRadarId();
                if (sportRadarId.equals(matchServerId)) {
                    scheduleRefresh();
                }
            }
        }
    }

    /**
     * Called from the fragments' scroll handling, with null when no row is highlighted; ignored
     * unless the live view is the NFL one.
     */
    public void setCurrentEvent(NFLEvent nflEvent) {
        if(liveMatchView instanceof  NflLiveMatchView){
            ((NflLiveMatchView) liveMatchView).setCurrentEvent(nflEvent);
        }
    }

    @Override
    protected boolean isTeamsSpinnerEnabled() {
        return true;
    }
}
