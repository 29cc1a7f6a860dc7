/*
 * Typed view holder for the item_interests_notify_setting layout, with final fields for a title, a
 * subtitle and a SwitchCompat. Instances come from inflate, which inflates the layout, or from
 * bind, which wraps an already inflated root. Overloads without a component use DataBindingUtil's
 * default component. A concrete subclass locates the three views and hands them to the protected
 * constructor.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.R;

public abstract class ItemInterestsNotifySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView subTitle;

  /**
   * Holds the switch itself, so callers read or set its checked state through this field.
   */
  @NonNull
  public final SwitchCompat switchWidget;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow alphabetical field order: subTitle, switchWidget, title.
   */
  protected ItemInterestsNotifySettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView subTitle, SwitchCompat switchWidget, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitle = subTitle;
    this.switchWidget = switchWidget;
    this.title = title;
  }

  @NonNull
  public static ItemInterestsNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInterestsNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ItemInterestsNotifySettingBinding>inflate(inflater, R.layout.item_interests_notify_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInterestsNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInterestsNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and returns a detached view.
    return DataBindingUtil.<ItemInterestsNotifySettingBinding>inflate(inflater, R.layout.item_interests_notify_setting, null, false, component);
  }

  public static ItemInterestsNotifySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemInterestsNotifySettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an item_interests_notify_setting layout for the cast to hold.
    return (ItemInterestsNotifySettingBinding)bind(component, view, R.layout.item_interests_notify_setting);
  }
}
