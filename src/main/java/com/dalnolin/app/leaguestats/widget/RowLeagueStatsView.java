/*
 * Shows a list of LeagueStats as a horizontally scrolling row of numbered items. Once the layout's
 * views are injected, init attaches a horizontal LinearLayoutManager and the inner adapter to the
 * RecyclerView. Each update pushes the current list into that adapter and jumps back to the start.
 * Every item is a ViewItemLeagueStats whose rank number is its adapter position plus one.
 */
package com.dalnolin.app.leaguestats.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.widget.EntityViewHolder;
import com.dalnolin.app.widget.base.RecyclerListEntityAdapter;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.dao.LeagueStats;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_row_league_stats_recycler)
public class RowLeagueStatsView extends UpdatableView<List<LeagueStats>> {

    @ViewById(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created with the view so init can attach it and update can feed it. update also touches
     * recyclerView, so it relies on init having run first.
     */
    private RowAdapter adapter = new RowAdapter();

    public RowLeagueStatsView(Context context) {
        super(context);
    }

    public RowLeagueStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void update() {
        adapter.setData(getItem());
        // Resetting to position 0 keeps a new list from opening at the old list's scroll offset.
        recyclerView.scrollToPosition(0);
    }

    private class RowAdapter extends RecyclerListEntityAdapter<LeagueStats>{
        @Override
        public EntityViewHolder<ViewItemLeagueStats> onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EntityViewHolder<ViewItemLeagueStats>(ViewItemLeagueStats_.build(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(EntityViewHolder holder, int position) {
            holder.setItem(getItem(position));
            ViewItemLeagueStats viewItemLeagueStats = (ViewItemLeagueStats) holder.itemView;
            // The rank is one-based: position 0 shows 1 and position 4 shows 5.
            viewItemLeagueStats.setNumber(position + 1);
        }
    }

}
