/*
 * Exposes the four views of the item_schedule layout (date text, opponent logo, opponent name and
 * result text) as typed final fields. Static factories build an instance either by inflating
 * R.layout.item_schedule or by attaching to a view tree already inflated from it. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * overload that takes one, which makes the library call. A subclass finds the concrete views and
 * passes them in through the protected constructor.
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

import com.dalnolin.R;

public abstract class ItemScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView opponentLogo;

  @NonNull
  public final TextView opponentName;

  @NonNull
  public final TextView result;

  /**
   * Stores each view argument as given; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ItemScheduleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView date, ImageView opponentLogo, TextView opponentName,
      TextView result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.opponentLogo = opponentLogo;
    this.opponentName = opponentName;
    this.result = result;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the parent and attachToRoot straight to DataBindingUtil. The parent's layout params are
   * applied, and when attachToRoot is true the view is also added to root.
   */
  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemScheduleBinding>inflate(inflater, R.layout.item_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root stays detached and
   * gets no layout params from a parent.
   */
  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemScheduleBinding>inflate(inflater, R.layout.item_schedule, null, false, component);
  }

  public static ItemScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The superclass bind returns a ViewDataBinding resolved for R.layout.item_schedule, so the
   * result is cast down to this type.
   */
  public static ItemScheduleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemScheduleBinding)bind(component, view, R.layout.item_schedule);
  }
}
