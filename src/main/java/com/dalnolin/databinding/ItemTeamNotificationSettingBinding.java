/*
 * Exposes the selectIcon, subTitle and title views of the item_team_notification_setting layout as
 * typed fields. It creates instances by inflating that layout or by wrapping an already inflated
 * view. Overloads without a DataBindingComponent pass the default component to the matching
 * overload, and all of them end in DataBindingUtil with this layout's ID.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemTeamNotificationSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView selectIcon;
    /**
     * subTitle and title are plain android.widget.TextView, and the subclass casts its slots to
     * exactly that type.
     */
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;
    protected ItemTeamNotificationSettingBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, ImageView selectIcon
            , TextView subTitle, TextView title) {
        // localFieldCount comes from the subclass, which passes 0, so no observable fields are
        // tracked for this layout.
        super(bindingComponent, root_, localFieldCount);
        this.selectIcon = selectIcon;
        this.subTitle = subTitle;
        this.title = title;
    }
    @NonNull
    public static ItemTeamNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only provides
     * layout parameters.
     */
    @NonNull
    public static ItemTeamNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTeamNotificationSettingBinding)DataBindingUtil.<ItemTeamNotificationSettingBinding>inflate(inflater, com.dalnolin.R.layout.item_team_notification_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTeamNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent with attachToRoot false, so the result is detached and its root ignores
     * parent layout parameters.
     */
    @NonNull
    public static ItemTeamNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTeamNotificationSettingBinding)DataBindingUtil.<ItemTeamNotificationSettingBinding>inflate(inflater, com.dalnolin.R.layout.item_team_notification_setting, null, false, bindingComponent);
    }
    public static ItemTeamNotificationSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects a view inflated from item_team_notification_setting; the layout ID selects the view
     * mapping used to fill the fields.
     */
    public static ItemTeamNotificationSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTeamNotificationSettingBinding)bind(bindingComponent, view, com.dalnolin.R.layout.item_team_notification_setting);
    }
}
