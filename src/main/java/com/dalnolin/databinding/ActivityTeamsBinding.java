/*
 * Exposes the views of the activity_teams layout to code and provides factory methods that create
 * or attach a binding for it. Every inflate and bind overload funnels into DataBindingUtil with
 * R.layout.activity_teams, and the overloads without a component argument fill in
 * DataBindingUtil's default component. The included app bar arrives as its own AppBarBinding,
 * which the constructor registers as a contained binding so that its rebind work is driven from
 * this binding.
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

public abstract class ActivityTeamsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarBinding appbarLayout;

  protected ActivityTeamsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarBinding appbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    // Registering the child makes this binding its parent, so a rebind request raised inside the
    // app bar binding is routed up here rather than scheduled separately.
    setContainedBinding(this.appbarLayout);
  }

  @NonNull
  public static ActivityTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityTeamsBinding>inflate(inflater, R.layout.activity_teams, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root element's layout params are not resolved
    // against any parent, and the caller must attach the returned root view itself.
    return DataBindingUtil.<ActivityTeamsBinding>inflate(inflater, R.layout.activity_teams, null, false, component);
  }

  public static ActivityTeamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTeamsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the lookup which layout the view is expected to come from, and the
    // result is cast to this type.
    return (ActivityTeamsBinding)bind(component, view, R.layout.activity_teams);
  }
}
