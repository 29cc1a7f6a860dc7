/*
 * Typed holder for the activity_profile layout, whose single field is the binding of an included
 * toolbar layout. The static inflate and bind methods go through DataBindingUtil with the
 * activity_profile layout id and cast the result; the overloads without a component use the
 * default one.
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

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registers this binding as the toolbar binding's container, so its rebind requests go through
    // this one.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching; the caller places the root view.
    return DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of an activity_profile layout for the cast to hold.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
