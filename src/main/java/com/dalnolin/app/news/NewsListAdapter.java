/*
 * Shows stored news items as RecyclerView rows, choosing a video, photo or no-content holder from
 * each item's content type. While pagination is enabled, one loading-footer row follows the items
 * at position super.getItemCount(), which is why getItemViewType, getItemId and getItemCount all
 * test that position. setPaginationEnabled adds or removes that footer and, unless told not to,
 * redraws the whole list.
 */
package com.dalnolin.app.news;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.base.EventEntityListAdapter;
import com.dalnolin.app.news.widget.NewsNoContentViewHolder;
import com.dalnolin.app.news.widget.NewsPhotoViewHolder;
import com.dalnolin.app.news.widget.NewsVideoViewHolder;
import com.dalnolin.app.widget.UpdatableProgressBar;
import com.dalnolin.model.base.News;

public class NewsListAdapter<N extends News> extends EventEntityListAdapter<N, BaseClickAction> {

    /**
     * View type of the footer row, which only exists at the position one past the last item.
     */
    private static final int FOOTER_VIEW = Integer.MAX_VALUE;

    private boolean paginationEnabled = true;

    @Override
    public int getItemViewType(int position) {
        if (position == super.getItemCount()) {
            return FOOTER_VIEW;
        }

        return getContentTypeView(getItem(position).getContentType());
    }

    @Override
    public long getItemId(int position) {
        if (position == super.getItemCount()) {
            // Gives the footer a fixed id of its own rather than asking the base class about a
            // position that lies past its items.
            return Long.MAX_VALUE;
        }
        return super.getItemId(position);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case FOOTER_VIEW:
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass wrapped
                // around the progress bar.
                return new RecyclerView.ViewHolder(new UpdatableProgressBar(parent.getContext())) {
                };
            case VIEW_TYPE_TWITTER_VIDEO:
                return new NewsVideoViewHolder(parent);
            case VIEW_TYPE_TWITTER_PHOTO:
                return new NewsPhotoViewHolder(parent);
        }
        // Every other view type, unknown ones included, falls back to the no-content holder.
        return new NewsNoContentViewHolder(parent);
    }

    // One extra row for the loading footer while more pages can be fetched
    @Override
    public int getItemCount() {
        return paginationEnabled ? super.getItemCount() + 1 : super.getItemCount();
    }

    public boolean isPaginationEnabled() {
        return paginationEnabled;
    }

    public void setPaginationEnabled(boolean paginationEnabled) {
        setPaginationEnabled(paginationEnabled, true);
    }

    public void setPaginationEnabled(boolean paginationEnabled, boolean update) {
        // mappingData can call this from the request's emitting thread. The item count may change
        // only on the main thread, where RecyclerView reads it, so such calls are posted there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> setPaginationEnabled(paginationEnabled, update));
            return;
        }
        // An unchanged flag returns without a redraw, so repeated calls with the same value do
        // nothing.
        if (this.paginationEnabled != paginationEnabled) {
            this.paginationEnabled = paginationEnabled;
            if (update) {
                notifyDataSetChanged();
            }
        }
    }
}
