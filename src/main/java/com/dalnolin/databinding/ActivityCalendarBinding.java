/*
 * Holds the views of the activity_calendar layout, including two child bindings for included
 * layouts. Its static inflate and bind factories go through DataBindingUtil and use the default
 * component when none is given.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dalnolin.R;

public abstract class ActivityCalendarBinding extends ViewDataBinding {
  /**
   * A binding for an included layout, not a view; its views are reached through its own fields or
   * getRoot.
   */
  @NonNull
  public final AppBarBinding appbarLayout;

  @NonNull
  public final ViewEmptyBinding emptyViewLayout;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View shadow;

  protected ActivityCalendarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding appbarLayout, ViewEmptyBinding emptyViewLayout, CoordinatorLayout mainLayout,
      ProgressBar progressView, RecyclerView recyclerView, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    // Links each included binding to this one so that its rebind requests go through this binding.
    setContainedBinding(this.appbarLayout);
    this.emptyViewLayout = emptyViewLayout;
    setContainedBinding(this.emptyViewLayout);
    this.mainLayout = mainLayout;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.shadow = shadow;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the layout id yields this binding type; with attachToRoot true the view is
    // also added to root.
    return (ActivityCalendarBinding)DataBindingUtil.inflate(inflater, R.layout.activity_calendar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, leaving the caller to add the root view to a container.
    return (ActivityCalendarBinding)DataBindingUtil.inflate(inflater, R.layout.activity_calendar, null, false, bindingComponent);
  }

  public static ActivityCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an activity_calendar layout.
    return (ActivityCalendarBinding)bind(bindingComponent, view, R.layout.activity_calendar);
  }
}
