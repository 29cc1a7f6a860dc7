/*
 * Binds one InterestSettingType to a row with a title, a subtitle and a switch. When the user
 * toggles the switch, the new state is written back into the item and clickAction(CLICK) is
 * called.
 */
package com.dalnolin.app.settings.notification;

import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.databinding.ItemInterestsNotifySettingBinding;

public class InterestViewHolder extends BaseViewHolder<InterestSettingType, ItemInterestsNotifySettingBinding, BaseClickAction> {

    InterestViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_interests_notify_setting);
    }

    @Override
    protected void update(ItemInterestsNotifySettingBinding binding, InterestSettingType item) {

        binding.title.setText(item.getTitle());
        binding.subTitle.setText(item.getSubTitle());
        // Clearing the listener first keeps setChecked below from firing the listener left by an
        // earlier bind, which would flip that earlier item's value and send a false click.
        binding.switchWidget.setOnCheckedChangeListener(null);
        binding.switchWidget.setChecked(item.isValue());
        binding.switchWidget.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setValue(isChecked);
            clickAction(BaseClickAction.CLICK);
        });
    }
}
