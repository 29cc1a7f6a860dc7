/*
 * Binds one transaction type row: the title, an icon loaded from its URL, and a signed points
 * change whose text and colour depend on its value. A click anywhere on the row is reported as
 * BaseClickAction.CLICK.
 */
package com.dalnolin.app.profile.transactiontypes;

import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.databinding.ItemTransactionBinding;
import com.dalnolin.rest.TransactionTypeData;
import com.dalnolin.util.MeasureUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TransactionTypeViewHolder
        extends BaseViewHolder<TransactionTypeData, ItemTransactionBinding, BaseClickAction> {

    public TransactionTypeViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_transaction);
        // Sets 16dp horizontal padding and reuses the top padding for the bottom as well, so any
        // bottom padding from the layout is replaced.
        getBinding().getRoot().setPadding(MeasureUtils.px(16), getBinding().getRoot().getPaddingTop(),
                MeasureUtils.px(16), getBinding().getRoot().getPaddingTop());
        getBinding().getRoot().setOnClickListener(v -> TransactionTypeViewHolder.this.clickAction(BaseClickAction.CLICK));
    }

    @Override
    protected void update(ItemTransactionBinding binding, TransactionTypeData data) {
        binding.title.setText(data.title);

        ImageLoader.getInstance().displayImage(data.imageUrl, binding.icon);

        // A nonzero fractional part selects two decimals, so 2.5 gives "+2.50 CPs". A whole value
        // such as -3.0 is truncated to -3 and gives "-3 CPs", and zero prints as "+0 CPs".
        if (Math.abs(data.pointsChange - ((int) data.pointsChange)) > 0) {
            binding.pointsChange.setText(String.format("%s%.2f CPs", data.pointsChange < 0 ? "-" : "+",
                    Math.abs(data.pointsChange)));
        } else {
            binding.pointsChange.setText(String.format("%s%d CPs", data.pointsChange < 0 ? "-" : "+",
                    Math.abs((int) data.pointsChange)));
        }

        // Only negative changes are shown in red; zero and positive changes are green.
        if (data.pointsChange < 0) {
            binding.pointsChange.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
        } else {
            binding.pointsChange.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.cpts_green));
        }

    }
}
