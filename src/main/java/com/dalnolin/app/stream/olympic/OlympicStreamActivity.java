/*
 * Olympic variant of the generic stream activity. It supplies the Olympic Firebase helper, looks
 * up the match by Sportradar id in the local greenDAO store and builds the two-page
 * OlympicFragmentAdapter. It reruns scheduleRefresh when an event reports a changed Sportradar id
 * for an Olympic match with this activity's server id. The teams spinner is off, and page 0 opens
 * first.
 */
package com.dalnolin.app.stream.olympic;

import com.dalnolin.app.stream.base.FragmentAdapter;
import com.dalnolin.app.stream.base.StreamActivity;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.OlympicMatch;
import com.dalnolin.model.entities.OlympicMatchDao;
import com.dalnolin.util.Session;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.MatchSportradarIdChangedEvent;

import org.greenrobot.eventbus.Subscribe;

public class OlympicStreamActivity extends StreamActivity<OlympicMatch> {

    @Override
    protected int getInitStreamPage() {
        return 0;
    }

    @Override
    protected FirebaseHelper getHelper() {
        return FirebaseHelper.OLYMPIC();
    }

    @Override
    protected OlympicMatch getMatch(String matchSportRadarId) {
        // greenDAO's unique() yields null when no row has this Sportradar id and throws if more
        // than one does.
        return Session.get().getOlympicMatchDao().queryBuilder().where(OlympicMatchDao.Properties.SportRadarId.eq(matchSportRadarId)).unique();
    }

    @Override
    protected void refreshMatch(OlympicMatch match) {
        // Called only to resolve the away and home team relations on the match entity; the
        // returned teams are discarded.
        match.getAwayTeam();
        match.getHomeTeam();
    }

    @Override
    protected FragmentAdapter getAdapter(FragmentAdapter.State state) {
        return new OlympicFragmentAdapter(this, getSupportFragmentManager(), match, streamElementId, state);
    }

    @Subscribe
    public void onEvent(DataChangedEvent event) {
        if (event == null) return;
        if (event instanceof MatchSportradarIdChangedEvent) {
            MatchSportradarIdChangedEvent matchEvent = (MatchSportradarIdChangedEvent) event;
            // The class identity check skips id-change events for other kinds of match.
            if (matchEvent.getEntityClass() == OlympicMatch.class) {
                if (matchEvent.getMatchSportRadarId().equals(matchServerId)) {
                    scheduleRefresh();
                }
            }
        }
    }

    @Override
    protected boolean isTeamsSpinnerEnabled() {
        return false;
    }
}
