/*
 * Base list adapter for MatchWrap score rows, with stable ids taken from the match id. On each
 * bind it runs the parent binding first. It then gives every BaseItemScoreViewHolder the
 * highlights flag, its item and the event click listener. The flag is passed to the holder before
 * the item, so it is already in place when the item is applied.
 */
package com.dalnolin.app.scores;

import android.support.v7.widget.RecyclerView;

import com.dalnolin.app.base.BaseAdvertisingListAdapter;
import com.dalnolin.app.scores.widget.BaseItemScoreViewHolder;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.base.Match;

public abstract class ScoresListAdapter<T extends Match> extends BaseAdvertisingListAdapter<MatchWrap<T>, BaseViewHolder, ScoreClickAction> {

    private boolean visibleHighlights = true;

    private OnEventClickListener onEventClickListener;

    ScoresListAdapter() {
        // Stable ids rely on getItemId below, which returns each wrap's id.
        setHasStableIds(true);
    }

    /**
     * Rebinds every row so the new flag reaches the holders already on screen.
     */
    public void setVisibleHighlights(boolean visibleHighlights) {
        this.visibleHighlights = visibleHighlights;
        notifyDataSetChanged();
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        if (holder instanceof BaseItemScoreViewHolder) {
            ((BaseItemScoreViewHolder) holder).setVisibleHighlights(visibleHighlights);
            ((BaseItemScoreViewHolder) holder).setItem(getItem(i));
            ((BaseItemScoreViewHolder) holder).setOnEventClickListener(onEventClickListener);
        }
    }

    @Override
    public long getItemId(int position) {
        // A position with no item reports id 0.
        if (getItem(position) == null) return 0L;
        return getItem(position).getId();
    }

    /**
     * Called when a highlight event's stream link is tapped in a row.
     */
    public interface OnEventClickListener {
        void onSeeStreamClicked(Event event);
    }
}
