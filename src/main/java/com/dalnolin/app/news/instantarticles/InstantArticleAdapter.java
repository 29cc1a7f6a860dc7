/*
 * Shows instant articles in a RecyclerView and, while pagination is enabled, adds one progress-bar
 * footer row after them. getItemCount and getItemViewType together put the footer at the position
 * equal to the base adapter's count. onCreateViewHolder builds either the progress bar or an
 * InstantArticleViewHolder for each view type, and onBindViewHolder gives the item and click
 * listener only to article holders. The pagination flag is the shared state: it is changed only on
 * the main thread, and a change refreshes the whole list unless the caller asks otherwise.
 */
package com.dalnolin.app.news.instantarticles;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalnolin.app.widget.UpdatableProgressBar;
import com.dalnolin.app.widget.base.EntityListAdapter;
import com.dalnolin.model.entities.InstantArticle;

public class InstantArticleAdapter extends EntityListAdapter<InstantArticle, InstantArticleItemAction> {

    /**
     * View type for the footer; any value other than 0 would keep it apart from the article rows.
     */
    private static final int FOOTER_VIEW = Integer.MAX_VALUE;
    private boolean paginationEnabled = true;

    @Override
    public int getItemViewType(int position) {
        // With 5 articles the base count is 5, so position 5 is the footer and positions 0 to 4
        // are articles.
        return position == super.getItemCount() ? FOOTER_VIEW : 0;
    }

    @Override
    public int getItemCount() {
        // The extra slot exists only while pagination is on; with it off, no position reaches the
        // footer type.
        return paginationEnabled ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            return new RecyclerView.ViewHolder(new UpdatableProgressBar(parent.getContext())) {
            };
        }
        return new InstantArticleViewHolder(parent);
    }

    @Override
    public long getItemId(int position) {
        // The footer gets the fixed id Long.MAX_VALUE, so it never takes an article's id.
        if (position == getRealItemCount()) {
            return Long.MAX_VALUE;
        }

        try {
            // A numeric server id such as "123" becomes the id 123; a non-numeric id falls back to
            // its string hash.
            return Long.valueOf((getItem(position).getServerId()));
        } catch (NumberFormatException e) {
            return getItem(position).getServerId().hashCode();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder receives nothing beyond the base binding; only article rows get an
        // item and listener.
        super.onBindViewHolder(holder, position);
        if (holder instanceof InstantArticleViewHolder) {
            InstantArticleViewHolder headerItemViewHolder = ((InstantArticleViewHolder) holder);
            headerItemViewHolder.setItem(getItem(position));
            headerItemViewHolder.setOnItemClickListener(onItemClickListener);
        }
    }

    public boolean isPaginationEnabled() {
        return paginationEnabled;
    }

    public void setPaginationEnabled(boolean enabled) {
        setPaginationEnabled(enabled, true);
    }

    public void setPaginationEnabled(boolean paginationEnabled, boolean notifyNow) {
        // The item count may change only on the main thread, where RecyclerView reads it. Calls
        // from other threads are posted there, so the change happens later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            (new Handler(Looper.getMainLooper())).post(() -> setPaginationEnabled(paginationEnabled, notifyNow));
            return;
        }
        // Setting the same value again does nothing, so no refresh is triggered.
        if (this.paginationEnabled != paginationEnabled) {
            this.paginationEnabled = paginationEnabled;
            // With notifyNow false the count changes silently, and the caller must refresh the
            // list itself.
            if (notifyNow) {
                notifyDataSetChanged();
            }
        }
    }
}
