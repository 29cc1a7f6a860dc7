/*
 * Shows one stat type as a horizontally scrolling, ranked row of its values. On each bind, update
 * copies the type's values, sorts them (ERA ascending, all other stats descending) and hands them
 * to an inner adapter. The adapter creates ItemLeagueStatsViewHolder children and numbers them by
 * position, and each child's click is forwarded to this row's listener. The row remembers the
 * bound type id so that its scroll position is reset only when the stat type changes.
 */
package com.dalnolin.app.leaguestats.widget;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.app.widget.base.EntityListAdapter;
import com.dalnolin.databinding.ItemRowLeagueStatsRecyclerBinding;
import com.dalnolin.model.base.LeagueStatsType;
import com.dalnolin.model.base.LeagueStatsValue;
import com.dalnolin.model.property.LeagueStatsTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RowLeagueStatsViewHolder extends BaseViewHolder<LeagueStatsType, ItemRowLeagueStatsRecyclerBinding, BaseClickAction> {

    @Nullable
    private OnLeagueStatValueClickListener onLeagueStatValueClickListener;

    /**
     * One adapter per row, created once and reused on every bind.
     */
    private final RowAdapter adapter = new RowAdapter();

    /**
     * Id of the stat type last bound; 0 means none has been bound yet.
     */
    private long currentTypeId = 0;

    public RowLeagueStatsViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_row_league_stats_recycler);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.setAdapter(adapter);
    }

    public void setOnLeagueStatValueClickListener(@Nullable OnLeagueStatValueClickListener onLeagueStatValueClickListener) {
        this.onLeagueStatValueClickListener = onLeagueStatValueClickListener;
    }

    @Override
    protected void update(ItemRowLeagueStatsRecyclerBinding binding, final LeagueStatsType item) {
        // A recycled row bound to a different type scrolls back to the start, while rebinding the
        // same type keeps its scroll offset.
        if (currentTypeId == 0 || currentTypeId != item.getId()) {
            this.currentTypeId = item.getId();
            getBinding().recyclerView.scrollToPosition(0);
        }
        // The sort runs on a copy, so the order of the item's own list is not changed.
        ArrayList<LeagueStatsValue> listPlayers = new ArrayList<>(item.getValues());
        Collections.sort(listPlayers, new Comparator<LeagueStatsValue>() {
            @Override
            public int compare(LeagueStatsValue o1, LeagueStatsValue o2) {
                // ERA sorts ascending, every other stat descending
                double diff = item.getType() == LeagueStatsTypeEnum.EARNED_RUN_AVERAGE ? (o1.getValue() - o2.getValue()) : (o2.getValue() - o1.getValue());
                // The sign of the double difference is mapped to -1, 0 or 1; casting a difference
                // such as 0.315 - 0.298 = 0.017 to int would give 0 and treat the two values as
                // equal.
                if (diff < 0) {
                    return -1;
                }
                if (diff == 0) {
                    return 0;
                }
                return 1;
            }
        });
        // Rebinds every child with the sorted list.
        adapter.setData(listPlayers);
    }

    private class RowAdapter extends EntityListAdapter<LeagueStatsValue, BaseClickAction> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each child's click goes to this row's listener through owner(), which is read when
            // the click happens, so a listener set later still applies.
            ItemLeagueStatsViewHolder holder = new ItemLeagueStatsViewHolder(parent);
            holder.setListener(item -> {
                if (owner().onLeagueStatValueClickListener != null) {
                    owner().onLeagueStatValueClickListener.onPlayerClick(item);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The rank is set after the base bind: position 0 shows "1".
            super.onBindViewHolder(holder, position);
            if (holder instanceof ItemLeagueStatsViewHolder) {
                ((ItemLeagueStatsViewHolder) holder).setNumber(position + 1);
            }
        }

        private RowLeagueStatsViewHolder owner() {
            return RowLeagueStatsViewHolder.this;
        }

    }

    /**
     * Receives the value that was clicked in any child of the row.
     */
    public interface OnLeagueStatValueClickListener {
        void onPlayerClick(LeagueStatsValue item);
    }
}
