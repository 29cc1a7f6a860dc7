/*
 * Adds quarter section headers to the play-by-play event list and marks the rows where a quarter
 * ends.
 */
package com.dalnolin.app.stream.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.model.base.Event;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public abstract class PlayByPlayListAdapter<T extends Event>
        extends StreamEventsListAdapter<T>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_quarter, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected boolean isNeedEventsViewExtraPadding(int position) {
        // The last row always gets extra padding, and the check short-circuits before reading past
        // the end. For example, quarters 1, 1, 2 give false, true, true.
        return position == getItemCount() - 1
                || getItem(position + 1).getQuarter() != getItem(position).getQuarter();
    }
}
