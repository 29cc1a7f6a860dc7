/*
 * Declares the typed handle for the teams layout, holding a tab layout and a view pager as final
 * public fields. Static inflate overloads create the layout through DataBindingUtil with
 * fragment_teams, and bind overloads attach a binding to an existing view of that layout. The
 * overloads without a component fill in DataBindingUtil's default component. The protected
 * constructor receives views that a subclass has already found.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;

public abstract class FragmentTeamsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The two views are stored exactly as passed, in parameter order.
   */
  protected FragmentTeamsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the parent and attach choice pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentTeamsBinding>inflate(inflater, R.layout.fragment_teams, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return DataBindingUtil.<FragmentTeamsBinding>inflate(inflater, R.layout.fragment_teams, null, false, component);
  }

  public static FragmentTeamsBinding bind(@NonNull View view) {
    // The view must come from fragment_teams; the layout id passed on selects the binding built
    // for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTeamsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentTeamsBinding)bind(component, view, R.layout.fragment_teams);
  }
}
