/*
 * List adapter that can put one advertising row at position 0. When advertisingData is set, the
 * count grows by one and data positions shift down by one. The advertising row gets its own view
 * type and a fixed id, and AdvertisingViewHolder instances are filled with the stored ParseObject
 * after the normal binding.
 */
package com.dalnolin.app.base;

import android.support.v7.widget.RecyclerView;

import com.dalnolin.app.stream.widget.AdvertisingViewHolder;
import com.dalnolin.app.widget.base.BaseListAdapter;
import com.parse.ParseObject;

public abstract class BaseAdvertisingListAdapter<T, V extends RecyclerView.ViewHolder, ACTION extends Enum> extends BaseListAdapter<T, ACTION> {

    /**
     * Shared with subclasses so onCreateViewHolder can recognise the advertising row.
     */
    public static final int VIEW_TYPE_ADVERTISING = 999;

    public ParseObject advertisingData;

    public void setAdvertisingData(ParseObject advertisingData) {
        this.advertisingData = advertisingData;
        // Refreshes the whole list because adding or removing the ad row shifts every position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return advertisingData != null ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof AdvertisingViewHolder) {
            AdvertisingViewHolder advertisingViewHolder = (AdvertisingViewHolder) holder;
            advertisingViewHolder.setItem(advertisingData);
        }
    }

    @Override
    public T getItem(int position) {
        // With an ad, adapter position 1 maps to data item 0, and position 4 maps to item 3.
        return super.getItem(advertisingData != null ? position - 1 : position);
    }

    @Override
    public int getItemViewType(int position) {
        return advertisingData != null && position == 0 ? VIEW_TYPE_ADVERTISING : super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // A fixed id that is kept apart from the ids of the data items.
        return advertisingData != null && position == 0 ? Long.MAX_VALUE : super.getItemId(position);
    }
}
