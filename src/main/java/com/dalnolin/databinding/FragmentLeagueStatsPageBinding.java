/*
 * Declares the typed views of the fragment_league_stats_page layout: an included empty-state
 * binding, a progress bar and a RecyclerView. The protected constructor stores each in a public
 * final field and registers the included binding as contained by this one. Static inflate
 * overloads create the layout through DataBindingUtil, and bind overloads wrap an existing view;
 * overloads without a component use DataBindingUtil's default.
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

public abstract class FragmentLeagueStatsPageBinding extends ViewDataBinding {
  /**
   * This is the included layout's binding object, not a view, so its views are reached through its
   * own fields.
   */
  @NonNull
  public final ViewEmptyBinding emptyViewLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields this binding tracks and goes straight to
   * ViewDataBinding.
   */
  protected FragmentLeagueStatsPageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding emptyViewLayout, ProgressBar progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewLayout = emptyViewLayout;
    // Links the included binding to this one so its rebind requests are routed here. This must
    // come after the assignment above.
    setContainedBinding(this.emptyViewLayout);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentLeagueStatsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLeagueStatsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot false keeps the view out of root but still uses root for layout parameters.
    return DataBindingUtil.<FragmentLeagueStatsPageBinding>inflate(inflater, R.layout.fragment_league_stats_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeagueStatsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLeagueStatsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the inflated root receives no container layout parameters.
    return DataBindingUtil.<FragmentLeagueStatsPageBinding>inflate(inflater, R.layout.fragment_league_stats_page, null, false, component);
  }

  public static FragmentLeagueStatsPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLeagueStatsPageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id picks the binding class, and the cast holds only for views from
    // fragment_league_stats_page.
    return (FragmentLeagueStatsPageBinding)bind(component, view, R.layout.fragment_league_stats_page);
  }
}
