/*
 * Lists an NFL match's play-by-play events newest first, grouped under quarter and overtime
 * headers. The loader reads events of type EVENT from greenDAO, links each one to its neighbours
 * in memory, and relies on the Firebase stream feed started in onCreateLoader to keep them
 * current. While the user scrolls, updateFooter highlights the topmost event row that is still in
 * view below a small margin and reports that event to NFLStreamActivity for its live match view.
 */
package com.dalnolin.app.stream.nfl;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.stream.base.PlayByPlayFragment;
import com.dalnolin.app.stream.base.PlayByPlayListAdapter;
import com.dalnolin.app.stream.widget.nfl.NFLEventStreamView;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.NFLEvent;
import com.dalnolin.model.entities.NFLEventDao;
import com.dalnolin.model.property.EventType;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.PrettyNumberFormatter;
import com.dalnolin.util.Session;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class NFLPlayByPlayFragment extends PlayByPlayFragment<NFLEvent> {

    @Override
    protected void init() {
        super.init();
        // Re-evaluates the highlighted row on every scroll step.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateFooter();
            }
        });
        // Replaces the empty-state image, the first child of the empty view, with the NFL icon.
        ImageView imageView = (ImageView) binding.emptyViewLayout.emptyView.getChildAt(0);
        imageView.setImageResource(R.drawable.ic_nfl);
    }

    private void updateFooter() {
        // Only the fragment the user can see drives the activity's current event, and only
        // NFLStreamActivity accepts it.
        if (!getUserVisibleHint()) {
            return;
        }
        if (!(getActivity() instanceof NFLStreamActivity)) {
            return;
        }
        NFLEvent event = null;
        // Children are walked top to bottom. The first event view whose bottom is at least
        // MeasureUtils.px(30) is highlighted and every other one is cleared. With a threshold of
        // 30 and bottoms of 10, 80 and 150, the second view wins. If none qualifies, null is
        // passed to the activity.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            if (view == null || !(view instanceof NFLEventStreamView)) {
                continue;
            }
            if (view.getBottom() < MeasureUtils.px(30) || event != null) {
                ((NFLEventStreamView) view).setHighlighted(false);
            } else {
                event = ((NFLEventStreamView) view).getItem();
                ((NFLEventStreamView) view).setHighlighted(true);
            }
        }

        ((NFLStreamActivity) getActivity()).setCurrentEvent(event);
    }

    @Override
    protected PlayByPlayListAdapter<NFLEvent> createAdapter() {
        return new PlayByPlayListAdapter<NFLEvent>() {
            @Override
            protected View getEventView(Context context) {
                return new NFLEventStreamView(context);
            }


            @Override
            public long getHeaderId(int position) {
                // Events are grouped by quarter number, so all events of one quarter share a
                // header.
                NFLEvent item = getItem(position);
                return item.getQuarter();
            }

            @Override
            public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
                final TextView textView = holder.itemView.findViewById(R.id.text);
                textView.setText(getHeaderText(getItem(position)));
            }
        };
    }

    /**
     * Stops the stream feed after the base class has torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FirebaseHelper.NFL().stopStreamUpdates(matchServerId);
    }

    @Override
    protected String getHeaderText(NFLEvent item) {
        // Values up to 4 read as quarters. 5 is plain overtime, and higher values number the
        // overtimes, so quarter 6 shows as overtime 2.
        int quarter = item.getQuarter();
        if (quarter > 4) {
            if (quarter == 5) {
                return getContext().getString(R.string.label_overtime);
            } else {
                return getContext().getString(R.string.label_overtime_with_number,
                        PrettyNumberFormatter.FORMAT.format(quarter - 4));
            }
        } else {
            return getContext().getString(R.string.label_quarter_with_number,
                    PrettyNumberFormatter.FORMAT.format(quarter));
        }
    }

    @Override
    protected long getHeaderId(NFLEvent item) {
        return item.getQuarter();
    }

    @Override
    public Loader<List<NFLEvent>> onCreateLoader(int id, Bundle args) {
        return new GreenDAOLoader<NFLEvent>(
                getContext(),
                NFLEvent.class,
                FirebaseHelper.NFL().startStreamUpdates(matchServerId, matchId),
                matchId
        ) {
            @Override
            protected List<NFLEvent> loadData() {
                QueryBuilder<NFLEvent> builder = Session.get().getNFLEventDao().queryBuilder();
                // Loads only this match's EVENT-type rows, latest quarter first and, within a
                // quarter, highest sequence first.
                builder.where(NFLEventDao.Properties.MatchId.eq(NFLPlayByPlayFragment.this.matchId),
                        NFLEventDao.Properties.Type.eq(EventType.EVENT))
                        .orderDesc(NFLEventDao.Properties.Quarter,
                                NFLEventDao.Properties.Sequence);
                builder.build();
                List<NFLEvent> events = builder.list();
                // Indexes the loaded events by id so the second pass can link neighbours without
                // further queries.
                LongSparseArray<NFLEvent> nflEventLongSparseArray = new LongSparseArray<>();
                for (NFLEvent event : events) {
                    nflEventLongSparseArray.put(event.getId(), event);
                    // Touching the relations makes greenDAO load the teams and the match on the
                    // loader thread.
                    event.getRelatedTeam();
                    event.getMatch().getAwayTeam();
                    event.getMatch().getHomeTeam();
                    event.getRelatedTeam();
                    event.getSideTeam();
                }
                for (NFLEvent event : events) {
                    // Neighbour ids that point outside the loaded list resolve to null.
                    if (event.getNextEventId() != null) {
                        event.setNextEvent(nflEventLongSparseArray.get(event.getNextEventId()));
                    }
                    if (event.getPrevEventId() != null) {
                        event.setPrevEvent(nflEventLongSparseArray.get(event.getPrevEventId()));
                    }
                }
                return events;
            }
        };
    }

}
