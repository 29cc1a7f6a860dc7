/*
 * Declares the typed handle for the teams list layout, exposing a recycler view, a progress bar
 * and a plain shadow view as final public fields. Every inflate overload ends in
 * DataBindingUtil.inflate with fragment_teams_list, and the bind overloads wrap a view already
 * inflated from it. Overloads that lack a component pass the default one. Subclasses supply the
 * found views through the protected constructor.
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

public abstract class FragmentTeamsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Typed only as View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View shadow;

  /**
   * Parameter order matches field order, and subclasses must follow it when casting their slots.
   */
  protected FragmentTeamsListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listView, ProgressBar progressView, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.progressView = progressView;
    this.shadow = shadow;
  }

  @NonNull
  public static FragmentTeamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Passing root with attachToRoot false gives the new view the parent's layout parameters
    // without adding it to the parent.
    return DataBindingUtil.<FragmentTeamsListBinding>inflate(inflater, R.layout.fragment_teams_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentTeamsListBinding>inflate(inflater, R.layout.fragment_teams_list, null, false, component);
  }

  public static FragmentTeamsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTeamsListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding to create for the given view; the cast narrows
    // the result.
    return (FragmentTeamsListBinding)bind(component, view, R.layout.fragment_teams_list);
  }
}
