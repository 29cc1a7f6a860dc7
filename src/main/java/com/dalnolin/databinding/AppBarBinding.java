/*
 * Binding for the app_bar layout, whose root is an AppBarLayout holding an included toolbar
 * layout. Callers reach it through the inflate and bind overloads, which all end in
 * DataBindingUtil with R.layout.app_bar and use the default component when none is given. The
 * nested ToolbarBinding is registered as a contained binding, so this binding is both a parent, of
 * the toolbar, and a child, inside activity_teams.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;

public abstract class AppBarBinding extends ViewDataBinding {
  /**
   * appbar is the layout's root view itself, not a descendant of it.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ToolbarBinding toolbar;

  protected AppBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.toolbar = toolbar;
    // Makes this binding the toolbar binding's parent, so the toolbar's rebind requests go through
    // this one.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AppBarBinding>inflate(inflater, R.layout.app_bar, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AppBarBinding>inflate(inflater, R.layout.app_bar, null, false, component);
  }

  public static AppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AppBarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (AppBarBinding)bind(component, view, R.layout.app_bar);
  }
}
