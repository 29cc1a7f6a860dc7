/*
 * Hosts the NBA version of the match stream screen by supplying the sport-specific pieces its base
 * class asks for. These are the NBA Firebase helper, a lookup of the match by its Sportradar id,
 * loading of both teams, and a fragment adapter built from the current match, stream element and
 * state. It also refreshes when the Sportradar id of the shown match changes.
 */
package com.dalnolin.app.stream.nba;

import com.dalnolin.app.stream.base.FragmentAdapter;
import com.dalnolin.app.stream.base.StreamActivity;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.NBAMatch;
import com.dalnolin.model.entities.NBAMatchDao;
import com.dalnolin.util.Session;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.MatchSportradarIdChangedEvent;

import org.greenrobot.eventbus.Subscribe;

public class NBAStreamActivity extends StreamActivity<NBAMatch> {

    @Override
    protected FirebaseHelper getHelper() {
        return FirebaseHelper.NBA();
    }

    @Override
    protected NBAMatch getMatch(String streamMatchId) {
        // An IllegalArgumentException from the query is treated as no match found, and the method
        // returns null.
        try {
            return Session.get().getNBAMatchDao().queryBuilder().where(NBAMatchDao.Properties.SportRadarId.eq(streamMatchId)).unique();
        } catch (IllegalArgumentException e){
            return null;
        }
    }

    @Override
    protected void refreshMatch(NBAMatch match) {
        // Calling both team getters resolves greenDAO's lazy relations, so the teams are loaded
        // onto the match object.
        match.getAwayTeam();
        match.getHomeTeam();
    }

    @Override
    protected boolean isTeamsSpinnerEnabled() {
        return false;
    }

    @Override
    protected FragmentAdapter getAdapter(FragmentAdapter.State state) {
        return new NBAFragmentAdapter(this, getSupportFragmentManager(), match, streamElementId, state);
    }


    @Subscribe
    public void onEvent(DataChangedEvent event) {
        if (event == null)
            return;

        if (event instanceof MatchSportradarIdChangedEvent) {
            final MatchSportradarIdChangedEvent changeEvent = (MatchSportradarIdChangedEvent) event;

            if (changeEvent.getEntityClass() == NBAMatch.class) {
                String targetMatchId = changeEvent.getMatchSportRadarId();
                if (targetMatchId.equals(matchServerId)) {
                    scheduleRefresh();
                }
            }
        }
    }
}
