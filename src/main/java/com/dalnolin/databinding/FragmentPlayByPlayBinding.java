/*
 * Abstract binding for fragment_play_by_play. It holds two included bindings, emptyViewLayout and
 * newEventsIndicator, and a ProgressBar, plus factories that inflate or bind that layout. The
 * constructor stores the fields and registers each include as contained. Overloads without a
 * component forward the default component; the others call DataBindingUtil with
 * R.layout.fragment_play_by_play.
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
import android.widget.ProgressBar;

import com.dalnolin.R;

public abstract class FragmentPlayByPlayBinding extends ViewDataBinding {
  @NonNull
  public final ViewEmptyBinding emptyViewLayout;

  @NonNull
  public final NewEventsIndicatorBinding newEventsIndicator;

  @NonNull
  public final ProgressBar progressView;

  /**
   * The two includes arrive as already created bindings, and progressView as a plain view.
   */
  protected FragmentPlayByPlayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding emptyViewLayout,
      NewEventsIndicatorBinding newEventsIndicator, ProgressBar progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewLayout = emptyViewLayout;
    // Makes this binding the container of the empty-view include, so that include's rebinding is
    // driven through this binding.
    setContainedBinding(this.emptyViewLayout);
    this.newEventsIndicator = newEventsIndicator;
    // Same registration for the new-events indicator, which must come after the field is assigned.
    setContainedBinding(this.newEventsIndicator);
    this.progressView = progressView;
  }

  @NonNull
  public static FragmentPlayByPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayByPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated tree is added to root or root only gives layout
    // parameters.
    return DataBindingUtil.<FragmentPlayByPlayBinding>inflate(inflater, R.layout.fragment_play_by_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayByPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayByPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent; the caller attaches the root view.
    return DataBindingUtil.<FragmentPlayByPlayBinding>inflate(inflater, R.layout.fragment_play_by_play, null, false, component);
  }

  public static FragmentPlayByPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPlayByPlayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from fragment_play_by_play.
    return (FragmentPlayByPlayBinding)bind(component, view, R.layout.fragment_play_by_play);
  }
}
