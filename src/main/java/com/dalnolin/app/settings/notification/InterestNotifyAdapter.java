/*
 * List adapter for interest notification rows: every view type gets an InterestViewHolder, which
 * binds each InterestSettingType item and forwards its clicks.
 */
package com.dalnolin.app.settings.notification;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.base.BaseListAdapter;

public class InterestNotifyAdapter extends BaseListAdapter<InterestSettingType, BaseClickAction> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InterestViewHolder(parent);
    }
}
