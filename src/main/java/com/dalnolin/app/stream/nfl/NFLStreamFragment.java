/*
 * Shows the full event stream of one NFL match, newest first. Its loader queries every event of
 * the match from greenDAO by date and time and passes the list through groupingTextTweets before
 * display. The Firebase stream feed started in onCreateLoader keeps the rows current until
 * onDestroy stops it. As in the play-by-play tab, scrolling highlights one event row and reports
 * it to NFLStreamActivity.
 */
package com.dalnolin.app.stream.nfl;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalnolin.R;
import com.dalnolin.app.stream.base.StreamEventsListAdapter;
import com.dalnolin.app.stream.base.StreamFragment;
import com.dalnolin.app.stream.widget.nfl.NFLEventStreamView;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.NFLEvent;
import com.dalnolin.model.entities.NFLEventDao;
import com.dalnolin.util.MeasureUtils;

import java.util.List;

public class NFLStreamFragment extends StreamFragment<NFLEvent> {

    @Override
    protected void init() {
        super.init();
        // Each scroll step recomputes which row is highlighted.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateFooter();
            }
        });
        // The empty view's first child is the image, and it gets the NFL icon.
        ImageView imageView = (ImageView) binding.emptyViewLayout.emptyView.getChildAt(0);
        imageView.setImageResource(R.drawable.ic_nfl);
    }

    private void updateFooter() {
        // Hidden tabs and other host activities must not change the live view's current event.
        if(!getUserVisibleHint()){
            return;
        }
        if(!(getActivity() instanceof NFLStreamActivity)){
            return;
        }
        NFLEvent event = null;
        // Scans top down: the first event view whose bottom is at or below MeasureUtils.px(30) is
        // highlighted and passed on, and all others are cleared. If none qualifies, null is
        // passed.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            if(view == null || !(view instanceof NFLEventStreamView)){
                continue;
            }
            if (view.getBottom() < MeasureUtils.px(30) || event != null) {
                ((NFLEventStreamView) view).setHighlighted(false);
            }else{
                event = ((NFLEventStreamView) view).getItem();
                ((NFLEventStreamView) view).setHighlighted(true);
            }
        }

        ((NFLStreamActivity)getActivity()).setCurrentEvent(event);
    }
    @Override
    public void onDestroy() {
        // Stops the feed before the base class tears down.
        FirebaseHelper.NFL().stopStreamUpdates(matchServerId);
        super.onDestroy();
    }

    @Override
    public Loader<List<NFLEvent>> onCreateLoader(int id, final Bundle args) {
        // The loader is stored in the inherited field as well as returned.
        loader = new GreenDAOLoader<NFLEvent>(
                getContext(),
                NFLEvent.class,
                FirebaseHelper.NFL().startStreamUpdates(matchServerId, matchId),
                matchId
        ) {
            @Override
            protected List<NFLEvent> loadData() {
                // Unlike the play-by-play tab, no type filter is applied, so every event of the
                // match is listed, newest date first.
                List<NFLEvent> list = session.getNFLEventDao()
                        .queryBuilder()
                        .where(NFLEventDao.Properties.MatchId.eq(NFLStreamFragment.this.matchId))
                        .orderDesc(NFLEventDao.Properties.DateTime)
                        .list();
                return groupingTextTweets(list);
            }
        };
        return loader;
    }

    @Override
    protected StreamEventsListAdapter createAdapter() {
        return new StreamEventsListAdapter<NFLEvent>() {
            @Override
            protected View getEventView(Context context) {
                return new NFLEventStreamView(context);
            }
        };
    }

    @Override
    protected boolean isShowClicker() {
        // The stream tab opts in to the clicker.
        return true;
    }


}
