/*
 * Adapter for a single-choice list of team notification options. It keeps the selected value and
 * hands it to each TeamViewHolder just before the base class binds that row, so the holder can
 * show or hide its select icon.
 */
package com.dalnolin.app.settings.notification;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.base.BaseListAdapter;

public class TeamNotificationAdapter extends BaseListAdapter<TeamSettingType, BaseClickAction> {

    private String selectValue;

    TeamNotificationAdapter(String selectValue) {
        this.selectValue = selectValue;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The value must be set before super.onBindViewHolder, because the holder compares against
        // it while binding; holders of any other type are skipped.
        if (holder instanceof TeamViewHolder) {
            ((TeamViewHolder) holder).setSelectValue(selectValue);
        }
        super.onBindViewHolder(holder, position);
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
        notifyDataSetChanged();
    }
}
