/*
 * Wraps an UpdatableView as a RecyclerView row holder. It forwards bound items to the view and
 * attaches one listener for both clicks and long clicks.
 */
package com.dalnolin.app.widget;

import android.support.v7.widget.RecyclerView;

import com.dalnolin.app.widget.base.RecyclerListBaseAdapter;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.Entity;

public class EntityViewHolder<V extends UpdatableView> extends RecyclerView.ViewHolder {

    public EntityViewHolder(V itemView) {
        super(itemView);
    }

    public void setItem(Entity item) {
        // Unchecked cast; it holds because itemView is the V that was passed to the constructor.
        V val = (V)itemView;
        val.setItem(item);
    }

    public void setItemClickListener(RecyclerListBaseAdapter.OnItemClickListener onItemClickListener) {
        // A null listener leaves any listeners set earlier in place; it does not clear them.
        if (onItemClickListener != null) {
            itemView.setOnClickListener(onItemClickListener);
            itemView.setOnLongClickListener(onItemClickListener);
        }
    }
}
