/*
 * Binds one store grid cell with its picture, title and price. A tap on the whole cell is reported
 * as a CLICK action to the listener the adapter sets.
 */
package com.dalnolin.app.profile.store;

import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.databinding.ItemStoreBinding;
import com.dalnolin.rest.StoreItemData;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StoreItemViewHolder extends BaseViewHolder<StoreItemData, ItemStoreBinding, BaseClickAction> {

    public StoreItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_store);

        itemView.setOnClickListener((v) -> clickAction(BaseClickAction.CLICK));
    }

    @Override
    protected void update(ItemStoreBinding binding, StoreItemData item) {
        ImageLoader.getInstance().displayImage(item.image_url, binding.pic);
        binding.title.setText(item.title);
        // Uses the same price rule as the detail screen: 4.0 shows "4 CC" and 0.25 shows "0.250
        // CC".
        if (item.price % ((int) item.price) == 0) {
            binding.price.setText(String.format("%d CC", (int) item.price));
        } else {
            binding.price.setText(String.format("%.3f CC", item.price));
        }
    }
}
