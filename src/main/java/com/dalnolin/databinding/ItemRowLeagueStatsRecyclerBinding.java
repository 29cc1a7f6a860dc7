/*
 * Exposes the single RecyclerView of the item_row_league_stats_recycler layout and offers static
 * calls that inflate that layout or wrap an existing tree of it. The short overloads fill in the
 * default DataBindingComponent and forward to the full ones. The full ones pass the layout id to
 * DataBindingUtil, which builds the concrete subclass and supplies the RecyclerView to the
 * protected constructor.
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

import com.dalnolin.R;

/**
 * The RecyclerView type comes from the support v7 library, so the layout view must be that class
 * for the subclass's cast to succeed.
 */
public abstract class ItemRowLeagueStatsRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView is stored once in a final field and stays the same view for the life of the
   * binding.
   */
  protected ItemRowLeagueStatsRecyclerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemRowLeagueStatsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRowLeagueStatsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root. With false, a non-null root still gives its layout
    // parameters.
    return DataBindingUtil.<ItemRowLeagueStatsRecyclerBinding>inflate(inflater, R.layout.item_row_league_stats_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowLeagueStatsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRowLeagueStatsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return DataBindingUtil.<ItemRowLeagueStatsRecyclerBinding>inflate(inflater, R.layout.item_row_league_stats_recycler, null, false, component);
  }

  public static ItemRowLeagueStatsRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRowLeagueStatsRecyclerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Only a tree inflated from item_row_league_stats_recycler gives this binding type. Any other
    // layout makes the cast fail.
    return (ItemRowLeagueStatsRecyclerBinding)bind(component, view, R.layout.item_row_league_stats_recycler);
  }
}
