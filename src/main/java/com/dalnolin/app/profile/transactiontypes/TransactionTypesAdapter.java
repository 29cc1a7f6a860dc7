/*
 * Feeds transaction types to a RecyclerView with sticky headers. Each item gets a
 * TransactionTypeViewHolder, and headers are grouped and titled by the item's category.
 */
package com.dalnolin.app.profile.transactiontypes;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.rest.TransactionTypeData;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class TransactionTypesAdapter
        extends BaseListAdapter<TransactionTypeData, BaseClickAction>
        implements StickyRecyclerHeadersAdapter<TransactionHeaderViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionTypeViewHolder(parent);
    }

    @Override
    public long getHeaderId(int position) {
        // Adjacent rows with equal category ids share one header, so a category's items have to
        // sit together in the list to appear under a single header.
        return getItem(position).category.id;
    }

    @Override
    public TransactionHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new TransactionHeaderViewHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(TransactionHeaderViewHolder viewholder, int position) {
        viewholder.update(getItem(position).category.title);
    }
}
