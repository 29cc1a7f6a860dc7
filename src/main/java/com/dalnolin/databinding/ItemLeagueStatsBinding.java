/*
 * Exposes the six views of the item_league_stats layout as final fields and offers static inflate
 * and bind entry points for it. Each inflate overload either fills in the default
 * DataBindingComponent or passes the given one through to DataBindingUtil with the layout id.
 * DataBindingUtil then builds the concrete binding, whose constructor hands the mapped views to
 * this class's constructor. The bind overloads wrap an existing view tree in the same way.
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

public abstract class ItemLeagueStatsBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get no widget-specific methods. Any layout element satisfies
   * the subclass's cast for this field.
   */
  @NonNull
  public final View logoWrap;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView teamAlias;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView value;

  /**
   * The views are assigned once into final fields. The parameter order here fixes the order in
   * which the subclass must pass the casted slots.
   */
  protected ItemLeagueStatsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View logoWrap, TextView number, TextView playerName, TextView teamAlias,
      ImageView teamLogo, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoWrap = logoWrap;
    this.number = number;
    this.playerName = playerName;
    this.teamAlias = teamAlias;
    this.teamLogo = teamLogo;
    this.value = value;
  }

  @NonNull
  public static ItemLeagueStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLeagueStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Passing root with attachToRoot false still lets root's layout parameters shape the new tree
    // without adding it.
    return DataBindingUtil.<ItemLeagueStatsBinding>inflate(inflater, R.layout.item_league_stats, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeagueStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLeagueStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the returned root is detached and the caller must add it to a container.
    return DataBindingUtil.<ItemLeagueStatsBinding>inflate(inflater, R.layout.item_league_stats, null, false, component);
  }

  public static ItemLeagueStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLeagueStatsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Works only on a view inflated from item_league_stats. For any other layout the library
    // builds a different binding type or none, and this cast fails.
    return (ItemLeagueStatsBinding)bind(component, view, R.layout.item_league_stats);
  }
}
