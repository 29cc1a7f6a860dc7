/*
 * Binding for layout_share_team that exposes no named views, only the root inherited from
 * ViewDataBinding. The inflate overloads build a fresh tree from R.layout.layout_share_team, and
 * the bind overloads wrap one already inflated. Overloads without a component fall back to
 * DataBindingUtil's default. Every overload returns the abstract type; the concrete class is
 * chosen from this layout id.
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

import com.dalnolin.R;

public abstract class LayoutShareTeamBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no views with ids to expose.
   */
  protected LayoutShareTeamBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutShareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutShareTeamBinding>inflate(inflater, R.layout.layout_share_team, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null root and false, the new tree is neither attached nor given a parent's layout
    // parameters.
    return DataBindingUtil.<LayoutShareTeamBinding>inflate(inflater, R.layout.layout_share_team, null, false, component);
  }

  public static LayoutShareTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutShareTeamBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates with this layout's id and casts the result to this type.
    return (LayoutShareTeamBinding)bind(component, view, R.layout.layout_share_team);
  }
}
