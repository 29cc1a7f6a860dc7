/*
 * RecyclerView adapter that keeps its items in one internal list and binds each position to a
 * BaseViewHolder along with a shared click listener. setData swaps the list's contents on the main
 * thread and refreshes all rows, and getData exposes that same list object.
 */
package com.dalnolin.app.widget.base;

import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.dalnolin.app.widget.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, ACTION extends Enum> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> list = new ArrayList<>();

    protected OnItemClickListener<T, ACTION> onItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener<T, ACTION> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public T getItem(final int position) {
        // Any position outside 0..size-1, including every position in an empty list, yields null
        // instead of throwing.
        if (list.size() == 0 || position < 0 || position > list.size() - 1) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<T> getData() {
        return list;
    }

    public void setData(@Nullable final List<T> data) {
        // Off the main thread this throws before the list is touched; null data just empties the
        // adapter.
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalThreadStateException("for update data need main thread");
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            baseViewHolder.setItem(getItem(position));
            // The listener is handed over at bind time, so one set later reaches a holder only
            // when it is bound again.
            baseViewHolder.setOnItemClickListener(onItemClickListener);
        }
    }

    public interface OnItemClickListener<T, Action> {
        void onAction(T item, Action action);
    }
}
