/*
 * Gives typed access to the two views of new_events_indicator: the FrameLayout newEventsIndicator
 * and the LinearLayout newEventsIndicatorBackground beneath it. Both fields are final and set once
 * by the protected constructor. inflate builds a new tree from R.layout.new_events_indicator, and
 * bind wraps an existing one. Overloads without a component use DataBindingUtil's default.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalnolin.R;

public abstract class NewEventsIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout newEventsIndicator;

  @NonNull
  public final LinearLayout newEventsIndicatorBackground;

  /**
   * The subclass passes its root view as newEventsIndicator, so that field and the root are the
   * same view.
   */
  protected NewEventsIndicatorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout newEventsIndicator,
      LinearLayout newEventsIndicatorBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newEventsIndicator = newEventsIndicator;
    this.newEventsIndicatorBackground = newEventsIndicatorBackground;
  }

  @NonNull
  public static NewEventsIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewEventsIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<NewEventsIndicatorBinding>inflate(inflater, R.layout.new_events_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static NewEventsIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewEventsIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and does not attach, so the caller places the returned root.
    return DataBindingUtil.<NewEventsIndicatorBinding>inflate(inflater, R.layout.new_events_indicator, null, false, component);
  }

  public static NewEventsIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewEventsIndicatorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates with this layout's id; the cast assumes the view was inflated from
    // new_events_indicator.
    return (NewEventsIndicatorBinding)bind(component, view, R.layout.new_events_indicator);
  }
}
