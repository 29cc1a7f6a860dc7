/*
 * Binds Entity items into EntityViewHolder rows, gives each row the shared click listener, and
 * reports each entity's id as its row id.
 */
package com.dalnolin.app.widget.base;

import com.dalnolin.app.widget.EntityViewHolder;
import com.dalnolin.model.Entity;

public abstract class RecyclerListEntityAdapter<T extends Entity> extends RecyclerListBaseAdapter<T,EntityViewHolder> {

    public RecyclerListEntityAdapter() {
        // Stable ids let RecyclerView match rows across setData calls; getItemId below supplies
        // them.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(EntityViewHolder holder, int position) {
        holder.setItem(getItem(position));
        holder.setItemClickListener(onItemClickListener);
    }

    @Override
    public long getItemId(int position) {
        // A position with no item gets id 0.
        return getItem(position) == null ? 0 : getItem(position).getId();
    }
}
