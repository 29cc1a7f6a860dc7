/*
 * Binds one TeamSettingType row and reports taps on the whole row as clickAction(CLICK). The row's
 * select icon is shown only when the item's value equals the selection pushed in through
 * setSelectValue.
 */
package com.dalnolin.app.settings.notification;

import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.databinding.ItemTeamNotificationSettingBinding;

public class TeamViewHolder extends BaseViewHolder<TeamSettingType, ItemTeamNotificationSettingBinding, BaseClickAction> {

    private String selectValue = "";

    TeamViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_team_notification_setting);
    }

    @Override
    protected void update(ItemTeamNotificationSettingBinding binding, TeamSettingType item) {

        binding.title.setText(item.getTitle());
        binding.subTitle.setText(item.getSubTitle());

        int newVisibileStatus = View.GONE;

        // item.getValue() is the receiver, so it must be non-null; a null selectValue just
        // compares unequal and hides the icon.
        if (item.getValue().equals(selectValue)) {
            newVisibileStatus = View.VISIBLE;
        }

        // Visibility is written only when it differs, which skips a redundant call when a row is
        // rebound with an unchanged selection.
        if (binding.selectIcon.getVisibility() != newVisibileStatus) {
            binding.selectIcon.setVisibility(newVisibileStatus);
        }
        binding.getRoot().setOnClickListener(v -> clickAction(BaseClickAction.CLICK));
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }
}
