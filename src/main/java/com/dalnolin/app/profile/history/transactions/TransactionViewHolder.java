/*
 * Binds one transaction row. It shows the title, an icon loaded by URL through the shared
 * ImageLoader, and a signed points amount coloured red when negative and green otherwise. The
 * adapter in this package creates the holder and passes it the unwrapped transaction.
 */
package com.dalnolin.app.profile.history.transactions;

import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.databinding.ItemTransactionBinding;
import com.dalnolin.rest.TransactionData;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TransactionViewHolder extends BaseViewHolder<TransactionData, ItemTransactionBinding, BaseClickAction> {

    TransactionViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_transaction);
    }

    @Override
    protected void update(ItemTransactionBinding binding, TransactionData item) {
        binding.title.setText(item.title);
        ImageLoader.getInstance().displayImage(item.image_url, binding.icon);
        // The fractional part picks the format. A change of -2.5 has a non-zero fraction and shows
        // "-2.50 CPs", while 3.0 loses nothing to the int cast and shows "+3 CPs". The sign is
        // written by hand and only the absolute value is formatted, so zero shows as "+0 CPs".
        if (Math.abs(item.points_change - ((int) item.points_change)) > 0) {
            binding.pointsChange.setText(String.format("%s%.2f CPs", item.points_change < 0 ? "-" : "+",
                    Math.abs(item.points_change)));
        } else {
            binding.pointsChange.setText(String.format("%s%d CPs", item.points_change < 0 ? "-" : "+",
                    Math.abs((int) item.points_change)));
        }
        if (item.points_change < 0) {
            binding.pointsChange.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
        } else {
            binding.pointsChange.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.cpts_green));
        }
    }
}
