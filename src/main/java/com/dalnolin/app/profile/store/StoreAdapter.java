/*
 * Store grid adapter that creates a StoreItemViewHolder for every position regardless of view
 * type. List storage and binding come from BaseListAdapter.
 */
package com.dalnolin.app.profile.store;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.rest.StoreItemData;

public class StoreAdapter extends BaseListAdapter<StoreItemData, BaseClickAction> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreItemViewHolder(parent);
    }
}
