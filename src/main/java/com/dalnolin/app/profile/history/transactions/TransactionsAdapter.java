/*
 * Feeds the transaction history list from a flat list of wrapped transactions, some of which are
 * flagged as section headers. Each position maps to a header, a transaction row or, while
 * pagination is on, one extra progress footer after the last data entry. The fragment reads the
 * transaction count and the last entry's timestamp from the adapter to decide when and from where
 * to request the next page. The presenter turns the footer off through setPaginationEnabled.
 */
package com.dalnolin.app.profile.history.transactions;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.profile.history.ItemWrap;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.app.widget.UpdatableProgressBar;
import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.app.widget.base.SectionHeaderViewHolder;
import com.dalnolin.rest.TransactionData;

public class TransactionsAdapter extends BaseListAdapter<ItemWrap<TransactionData>, BaseClickAction> {

    private static final int HEADER_VIEW = 0;
    private static final int ITEM_VIEW = 1;
    /**
     * Integer.MAX_VALUE keeps the footer type apart from the header and item types.
     */
    private static final int FOOTER_VIEW = Integer.MAX_VALUE;

    private boolean paginationEnabled = true;

    @Override
    public int getItemViewType(int position) {
        // The footer sits at the index equal to the data size: with 5 entries and pagination on,
        // the count is 6 and position 5 is the footer. This check must come before getItem, which
        // has no entry at that index.
        if (position == super.getItemCount()) {
            return FOOTER_VIEW;
        } else if (getItem(position).getHeader()) {
            return HEADER_VIEW;
        } else {
            return ITEM_VIEW;
        }
    }

    @Override
    public int getItemCount() {
        return paginationEnabled ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            return new RecyclerView.ViewHolder(new UpdatableProgressBar(parent.getContext())) {
            };
        }

        if (viewType == HEADER_VIEW) {
            return onCreateHeaderViewHolder(parent);
        }

        return new TransactionViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is a plain ViewHolder, not a BaseViewHolder, so it falls through both
        // branches and is never bound.
        if (getItemViewType(position) == HEADER_VIEW) {
            onBindHeaderViewHolder(holder, position);
        } else if (holder instanceof BaseViewHolder) {
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            viewHolder.setItem(getItem(position).getObj());
            viewHolder.setOnItemClickListener(onItemClickListener);
        }
    }

    private RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return SectionHeaderViewHolder.create(parent);
    }

    private void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (holder instanceof SectionHeaderViewHolder) {
            // Header entries still carry a transaction, and its date, formatted as day and month
            // name, becomes the section title.
            String title = getItem(position).getObj().getJodaDate().toString("dd MMMMMM");
            SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder) holder;
            headerViewHolder.update(title);
        }
    }

    public boolean isPaginationEnabled() {
        return paginationEnabled;
    }

    public void setPaginationEnabled(boolean paginationEnabled) {
        this.paginationEnabled = paginationEnabled;
        // Rebinds the whole list because the item count changes by one when the footer appears or
        // disappears.
        notifyDataSetChanged();
    }

    /**
     * Counts data entries only, headers included, and leaves out the footer.
     */
    public int getTransactionCount() {
        return super.getItemCount();
    }

    public Long getLastItemTimestamp() {
        // Returns null when the list is empty; the fragment passes this value on as the paging
        // cursor.
        if (super.getItemCount() == 0) {
            return null;
        }
        return getItem(super.getItemCount() - 1).getObj().created_at;
    }
}
