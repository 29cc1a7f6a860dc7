/*
 * Adapter for Entity items that reports each entity's id as its stable RecyclerView item id.
 */
package com.dalnolin.app.widget.base;

import android.support.v7.widget.RecyclerView;

import com.dalnolin.app.base.BaseAdvertisingListAdapter;
import com.dalnolin.model.base.Entity;

public abstract class EntityListAdapter<T extends Entity, ACTION extends Enum> extends BaseAdvertisingListAdapter<T, RecyclerView.ViewHolder, ACTION> {

    {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Positions with no item report id 0.
        if (getItem(position) == null) return 0;
        return getItem(position).getId();
    }

    public int getRealItemCount() {
        // Calls the parent's count directly, bypassing any getItemCount override in subclasses.
        return super.getItemCount();
    }
}
