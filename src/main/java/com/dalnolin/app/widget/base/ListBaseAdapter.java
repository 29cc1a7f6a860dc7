/*
 * Base for ListView adapters. It keeps a replaceable list, guards item lookups against an empty
 * list, and hands row creation to getItemView. It meets the sticky-headers adapter contract with
 * header id 0 and no header view for every row, so all rows form one section unless a subclass
 * overrides both methods.
 */
package com.dalnolin.app.widget.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public abstract class ListBaseAdapter<T> extends BaseAdapter implements StickyListHeadersAdapter {
    private List<T> data;

    public ListBaseAdapter() {
        data = Collections.emptyList();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows are reported as disabled while the list is empty.
        return data.size() != 0 && super.isEnabled(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change when the data changes; an empty list gives 0.
        return data.size() == 0 ? 0 : position;
    }

    @Override
    public T getItem(int position) {
        // A position past the end yields null; for example, with 3 items, position 3 returns null.
        return data.size() != 0 && position <= data.size() - 1 ? data.get(position) : null;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        // Stores the caller's list reference, so later changes to that list show after the next
        // notify.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public long getHeaderId(final int i) {
        return 0;
    }

    @Override
    public View getHeaderView(final int i, final View view, final ViewGroup viewGroup) {
        return null;
    }
}
