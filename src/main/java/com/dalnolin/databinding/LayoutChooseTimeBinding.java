/*
 * Gives typed access to the RadioGroup timeGroup and the RadioButton pastWeekRadio in the
 * layout_choose_time layout. Static factories inflate that layout or bind an existing view tree.
 * Overloads without a DataBindingComponent supply DataBindingUtil.getDefaultComponent() and
 * forward to the ones that take it, and those make the DataBindingUtil or ViewDataBinding call
 * keyed by R.layout.layout_choose_time. A subclass passes the found views to the protected
 * constructor.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalnolin.R;

public abstract class LayoutChooseTimeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton pastWeekRadio;

  @NonNull
  public final RadioGroup timeGroup;

  /**
   * Stores both views as given; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected LayoutChooseTimeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RadioButton pastWeekRadio, RadioGroup timeGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pastWeekRadio = pastWeekRadio;
    this.timeGroup = timeGroup;
  }

  @NonNull
  public static LayoutChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the parent and attachToRoot to DataBindingUtil. The parent's layout params apply, and a
   * true attachToRoot also adds the view to root.
   */
  @NonNull
  public static LayoutChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutChooseTimeBinding>inflate(inflater, R.layout.layout_choose_time, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and attachToRoot false, so the returned root has no parent.
   */
  @NonNull
  public static LayoutChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutChooseTimeBinding>inflate(inflater, R.layout.layout_choose_time, null, false, component);
  }

  public static LayoutChooseTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the superclass bind result, resolved for R.layout.layout_choose_time, to this type.
   */
  public static LayoutChooseTimeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (LayoutChooseTimeBinding)bind(component, view, R.layout.layout_choose_time);
  }
}
