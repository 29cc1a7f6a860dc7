/*
 * Declares the typed handle for the team roster layout: a swipe-refresh layout, a recycler view
 * for the roster, and the binding of an included empty-state layout. The inflate and bind
 * overloads route through DataBindingUtil with fragment_team_roster, and the component-less ones
 * supply the default component. Unlike the plain view fields, the included binding is registered
 * with this one in the constructor so the two bind together.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;

public abstract class FragmentTeamRosterBinding extends ViewDataBinding {
  /**
   * Holds a nested binding rather than a view; the included layout's own views are reached through
   * it.
   */
  @NonNull
  public final ViewEmptyBinding emptyViewLayout;

  @NonNull
  public final RecyclerView rosterList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  protected FragmentTeamRosterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding emptyViewLayout, RecyclerView rosterList,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewLayout = emptyViewLayout;
    // Marks emptyViewLayout as contained in this binding, so its rebind requests are routed
    // through this binding instead of being scheduled on their own.
    setContainedBinding(this.emptyViewLayout);
    this.rosterList = rosterList;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentTeamRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Keeps the caller's parent and attach choice; only the component argument is added on the
    // shorter overload.
    return DataBindingUtil.<FragmentTeamRosterBinding>inflate(inflater, R.layout.fragment_team_roster, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the caller decides where the returned root goes.
    return DataBindingUtil.<FragmentTeamRosterBinding>inflate(inflater, R.layout.fragment_team_roster, null, false, component);
  }

  public static FragmentTeamRosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTeamRosterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must have been inflated from fragment_team_roster; the layout id picks the binding
    // built for it.
    return (FragmentTeamRosterBinding)bind(component, view, R.layout.fragment_team_roster);
  }
}
