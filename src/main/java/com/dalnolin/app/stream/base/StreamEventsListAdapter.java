/*
 * RecyclerView adapter for a match's event stream. It puts an optional header row at position 0
 * before the inherited rows and shifts positions by one when the header is present. View types are
 * chosen in order: header, advertising, a Twitter content type, then a generic event view from the
 * subclass's getEventView. Expanding a text-only tweet inserts its events into the data and then
 * tells the optional loader updater.
 */
package com.dalnolin.app.stream.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.app.base.BaseAdvertisingListAdapter;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.base.EventEntityListAdapter;
import com.dalnolin.app.stream.widget.TwitterNoContentViewHolder;
import com.dalnolin.app.stream.widget.TwitterPhotoViewHolder;
import com.dalnolin.app.stream.widget.TwitterVideoViewHolder;
import com.dalnolin.app.stream.widget.base.EventStreamView;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.property.EventType;
import com.dalnolin.util.MeasureUtils;

import java.util.Collection;
import java.util.List;

public abstract class StreamEventsListAdapter<T extends Event> extends EventEntityListAdapter<T, BaseClickAction> implements TwitterNoContentViewHolder.OnExpandedClickListener {

    /**
     * Callback run after expandedClick has inserted new events.
     */
    public interface OnLoaderUpdater {
        void updateLoader();
    }

    /**
     * For this view type getViewHolderByType returns the stored header holder itself, so that one
     * instance is reused instead of inflated.
     */
    private static final int VIEW_HEADER = 0;
    private RecyclerView.ViewHolder headerView = null;

    public void setHeaderView(@Nullable RecyclerView.ViewHolder headerView) {
        // Notifications follow the before and after state: none to set inserts row 0, set to none
        // removes it, set to a new holder changes it, and none to none sends nothing.
        boolean hadHeader = isHeaderEnable();
        this.headerView = headerView;
        if (!hadHeader && isHeaderEnable()) {
            notifyItemInserted(0);
        } else if (hadHeader && !isHeaderEnable()) {
            notifyItemRemoved(0);
        } else if (hadHeader) {
            notifyItemChanged(0);
        }
    }

    public RecyclerView.ViewHolder getHeaderView() {
        return headerView;
    }

    @Override
    public T getItem(int position) {
        // With a header, position 1 maps to data index 0; without one, positions map directly.
        return super.getItem(headerView != null ? position - 1 : position);
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order: the header owns row 0; advertising takes row 0 without a header or
        // row 1 with one. A Twitter item whose content type has no view (a negative result) falls
        // back to VIEW_TYPE_EVENT.
        if (isHeaderEnable() && position == 0) {
            return VIEW_HEADER;
        } else if (advertisingData != null && position == 0) {
            return BaseAdvertisingListAdapter.VIEW_TYPE_ADVERTISING;
        } else if (isHeaderEnable() && advertisingData != null && position == 1) {
            return BaseAdvertisingListAdapter.VIEW_TYPE_ADVERTISING;
        } else if (getItem(position).getType() == EventType.TWITTER) {
            int view = getContentTypeView(getItem(position).getContentType());
            if (view >= 0) {
                return view;
            }
        }
        return VIEW_TYPE_EVENT;
    }

    protected abstract View getEventView(Context context);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder.itemView instanceof EventStreamView) {
            // Every event view gets an 8dp top padding; the bottom 8dp is added only when
            // isNeedEventsViewExtraPadding allows it, which the base version never does.
            int margin = MeasureUtils.px(8f);
            if (isNeedEventsViewExtraPadding(position)) {
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), margin, holder.itemView.getPaddingRight(), margin);
            } else {
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), margin, holder.itemView.getPaddingRight(), 0);
            }
            ((EventStreamView) holder.itemView).setItem(getItem(position));
            ((EventStreamView) holder.itemView).setVisibleSpacer(isNeedEventsShowDivider(position));
        }
    }

    @Override
    public int getItemCount() {
        // Inherited count plus one when the header is present.
        int c = super.getItemCount();
        if (isHeaderEnable()) {
            c++;
        }
        return c;
    }

    /**
     * Counts only the data items, without the header or any other extra rows.
     */
    public int getContentListSize() {
        return getData().size();
    }

    protected boolean isNeedEventsViewExtraPadding(int position) {
        return false;
    }

    protected boolean isNeedEventsShowDivider(int position) {
        // False for the last row, checked before getItem(position + 1) is reached; otherwise a
        // spacer is shown when the next item isn't a plain EVENT. Example: with 5 rows, position 4
        // returns false.
        return position != getItemCount() - 1 && getItem(position + 1).getType() != EventType.EVENT;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_HEADER: {
                return headerView;
            }
            case VIEW_TYPE_TWITTER_VIDEO: {
                return new TwitterVideoViewHolder(parent);
            }
            case VIEW_TYPE_TWITTER_PHOTO: {
                return new TwitterPhotoViewHolder(parent);
            }
            case VIEW_TYPE_TWITTER_TEXT: {
                TwitterNoContentViewHolder holder = new TwitterNoContentViewHolder(parent);
                // Text-only tweets report expand clicks back to this adapter, which inserts the
                // expanded events.
                holder.setExpandedClickListener(this);
                return holder;
            }
            default: {
                return new RecyclerView.ViewHolder(getEventView(parent.getContext())) {};
            }
        }
    }

    private boolean isHeaderEnable() {
        return headerView != null;
    }

    @Override
    public void expandedClick(int position, List<Event> newList) {
        // New items are inserted one slot before the clicked position, or at 0 for the first row.
        // Their rows follow the header and advertising rows. The loader is then told to update.
        int start = position == 0 ? position : position - 1;
        getData().addAll(start, (Collection<? extends T>) (Collection) newList);
        // getItemCount() - getContentListSize() counts the rows that are not data, so the
        // insertion is shifted past them. Example: header only and position 3: start 2, difference
        // 1, so rows from 3 for newList.size() items.
        notifyItemRangeInserted(start + getItemCount() - getContentListSize(), newList.size());
        if (updateLoader != null) {
            updateLoader.updateLoader();
        }
    }

    /**
     * Optional; when null, expandedClick skips the loader update.
     */
    private OnLoaderUpdater updateLoader;

    public void setUpdateLoader(OnLoaderUpdater updateLoader) {
        this.updateLoader = updateLoader;
    }
}
