/*
 * Abstract binding for fragment_schedule_team. It holds a ProgressBar, a RecyclerView
 * scheduleList, a plain View shadow and an included app bar binding, toolbarLayout, along with
 * factories that inflate or bind that layout. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The rest call DataBindingUtil with
 * R.layout.fragment_schedule_team.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dalnolin.R;

public abstract class FragmentScheduleTeamBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final View shadow;

  @NonNull
  public final AppBarBinding toolbarLayout;

  /**
   * Views are stored in the order given. Only toolbarLayout is an included binding, so it is the
   * only one registered as contained.
   */
  protected FragmentScheduleTeamBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress, RecyclerView scheduleList, View shadow,
      AppBarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.scheduleList = scheduleList;
    this.shadow = shadow;
    this.toolbarLayout = toolbarLayout;
    // Makes this binding the container of the app bar binding, so that binding's rebinding is
    // driven through this one; it must follow the assignment above.
    setContainedBinding(this.toolbarLayout);
  }

  @NonNull
  public static FragmentScheduleTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduleTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root gives layout parameters and becomes the parent only when attachToRoot is true.
    return DataBindingUtil.<FragmentScheduleTeamBinding>inflate(inflater, R.layout.fragment_schedule_team, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduleTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment; the caller adds the root view.
    return DataBindingUtil.<FragmentScheduleTeamBinding>inflate(inflater, R.layout.fragment_schedule_team, null, false, component);
  }

  public static FragmentScheduleTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentScheduleTeamBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from fragment_schedule_team.
    return (FragmentScheduleTeamBinding)bind(component, view, R.layout.fragment_schedule_team);
  }
}
