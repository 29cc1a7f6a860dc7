/*
 * Olympic variant of the event stream fragment. Beyond the base StreamFragment, it sets the
 * Olympic empty-state icon, starts Firebase stream updates when the loader is created and stops
 * them on destroy, and renders each event with OlympicEventStreamView.
 */
package com.dalnolin.app.stream.olympic;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ImageView;

import com.dalnolin.R;
import com.dalnolin.app.stream.base.StreamEventsListAdapter;
import com.dalnolin.app.stream.base.StreamFragment;
import com.dalnolin.app.stream.widget.olympic.OlympicEventStreamView;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.OlympicEvent;
import com.dalnolin.model.entities.OlympicEventDao;

import java.util.List;

public class OlympicStreamFragment extends StreamFragment<OlympicEvent> {

    @Override
    public void init() {
        // The base init runs first because the empty view it sets up is changed just after.
        super.init();
        ((ImageView) binding.emptyViewLayout.emptyView.getChildAt(0)).setImageResource(R.drawable.icon_olympics);
    }

    @Override
    public void onDestroy() {
        // Stops the updates that onCreateLoader started for the same server id before the base
        // teardown runs.
        FirebaseHelper.OLYMPIC().stopStreamUpdates(matchServerId);
        super.onDestroy();
    }

    @Override
    public Loader<List<OlympicEvent>> onCreateLoader(int id, Bundle args) {
        // Creating the loader starts the Firebase stream updates, and the result is kept in the
        // inherited loader field as well as returned.
        loader = new GreenDAOLoader<OlympicEvent>(getContext(), OlympicEvent.class, FirebaseHelper.OLYMPIC().startStreamUpdates(matchServerId, matchId.longValue()), matchId) {
            @Override
            protected List<OlympicEvent> loadData() {
                // Events are sorted by quarter, newest first, then by time within a quarter:
                // quarter 4 events come before quarter 3 events, and the latest event of each
                // quarter comes first.
                List<OlympicEvent> data = OlympicStreamFragment.this.session.getOlympicEventDao().queryBuilder()
                        .where(OlympicEventDao.Properties.MatchId.eq(OlympicStreamFragment.this.matchId))
                        .orderDesc(OlympicEventDao.Properties.Quarter, OlympicEventDao.Properties.DateTime).list();
                // The sorted list is passed through the inherited groupingTextTweets before the
                // stream shows it.
                return OlympicStreamFragment.this.groupingTextTweets(data);
            }
        };
        return loader;
    }

    @Override
    protected StreamEventsListAdapter createAdapter() {
        return new StreamEventsListAdapter<OlympicEvent>() {
            @Override
            protected View getEventView(Context context) {
                // Each event row is built with this fragment's context rather than the one passed
                // in.
                return new OlympicEventStreamView(OlympicStreamFragment.this.getContext());
            }
        };
    }
}
