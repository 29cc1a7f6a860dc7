/*
 * Base RecyclerView adapter that holds a replaceable item list and one click listener. getItem and
 * getItemCount treat a null list as empty and an out-of-range position as no item. The nested
 * listener type joins click and long-click handling so a single object can serve both.
 */
package com.dalnolin.app.widget.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerListBaseAdapter<T,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> list = new ArrayList<>();
    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<T> list) {
        // Replaces the list reference and redraws every row; a null list shows zero rows.
        this.list = list;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Example: with 3 items, positions 0 to 2 return items, and -1 or 3 return null.
        return list != null && list.size() != 0 && position >= 0 && position <= list.size() - 1 ? list.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static interface OnItemClickListener  extends View.OnClickListener, View.OnLongClickListener {

    }
}
